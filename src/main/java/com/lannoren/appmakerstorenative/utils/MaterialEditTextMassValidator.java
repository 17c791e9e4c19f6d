/*
 * Collects validators per form field and checks them all in one call. add() files a validator
 * under its field, and validate() walks the fields in the order they were first added, runs each
 * field's validators until one fails, and writes that outcome onto the field. The nested
 * validators are standalone checks that can be attached to any field through add().
 */
package com.lannoren.appmakerstorenative.utils;

import android.support.annotation.NonNull;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Validates a whole form at once. Each field keeps its validators in the order they were added;
 * the first one that fails puts its message on the field, a field that passes has its error
 * cleared.
 */
public class MaterialEditTextMassValidator {

    /**
     * LinkedHashMap keeps fields in the order they were first added, so errors are set in form
     * order; a field added twice keeps one entry holding both validators.
     */
    private final Map<MaterialEditText, List<METValidator>> mValidators = new LinkedHashMap<>();

    /**
     * Validators for one field run in the order they are added here, so add first the check whose
     * message should win, e.g. EmptyValidator before EmailValidator.
     */
    public void add(MaterialEditText editText, METValidator validator) {
        List<METValidator> validators = mValidators.get(editText);
        if (validators == null) {
            validators = new ArrayList<>();
            mValidators.put(editText, validators);
        }
        validators.add(validator);
    }

    /**
     * Every field is checked, so all errors show in one pass; true only when all fields pass.
     */
    public boolean validate() {
        boolean isValid = true;
        for (Map.Entry<MaterialEditText, List<METValidator>> entry : mValidators.entrySet()) {
            MaterialEditText editText = entry.getKey();
            // A null text is treated as empty, so validators always get a non-null CharSequence,
            // matching their @NonNull parameter.
            CharSequence text = editText.getText() == null ? "" : editText.getText();
            String error = null;
            for (METValidator validator : entry.getValue()) {
                // isEmpty is true only for zero length; text of spaces counts as non-empty here
                // and is left to EmptyValidator to reject.
                if (!validator.isValid(text, text.length() == 0)) {
                    error = validator.getErrorMessage();
                    break;
                }
            }
            // Setting null clears any error left by an earlier validate() call.
            editText.setError(error);
            // No early exit: later fields are still checked and marked after a failure.
            isValid &= error == null;
        }
        return isValid;
    }

    /**
     * Fails on empty text or text of spaces only.
     */
    public static class EmptyValidator extends METValidator {
        public EmptyValidator(String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            // isEmpty covers zero length; the trim catches text such as three spaces, which has
            // length 3 but nothing after trimming.
            return !isEmpty && text.toString().trim().length() > 0;
        }
    }

    /**
     * Fails unless the text is an e-mail address (so an empty text fails too).
     */
    public static class EmailValidator extends METValidator {
        public EmailValidator(String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            return Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches();
        }
    }

    /**
     * Fails when the text is shorter than the given number of characters.
     */
    public static class LengthValidator extends METValidator {
        private final int mMinLength;

        public LengthValidator(String errorMessage, int minLength) {
            super(errorMessage);
            mMinLength = minLength;
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            // Counts raw characters, spaces included: with a minimum of 6, "ab cd " has length 6
            // and passes.
            return text.length() >= mMinLength;
        }
    }

    /**
     * Fails unless the text is a web address with its http or https scheme.
     */
    public static class LinkValidator extends METValidator {
        public LinkValidator(String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            String link = text.toString().trim();
            return URLUtil.isNetworkUrl(link) && Patterns.WEB_URL.matcher(link).matches();
        }
    }
}
