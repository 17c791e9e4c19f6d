/*
 * Turns a failed Retrofit call into an ErrorResponse and shows it. getFromRetrofitError reads the
 * JSON body into error, with its code, message and details, and fills in error when the body gives
 * none. showMultilineError can then build its text from error.message and the per-field messages
 * in details.errorsMap.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.app.Activity;

import com.lannoren.appmakerstorenative.utils.Toaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;

/**
 * Error body of the backend, e.g. {"error": {"code": "app_blocked", "message": "...", "details":
 * {"email": ["is taken"]}}}. A 422 on login also carries the token for the phone confirmation.
 */
public class ErrorResponse {

    /**
     * Never null on an object returned by getFromRetrofitError; the no-argument constructor leaves
     * it null.
     */
    public Error error;
    public String token;

    public static class Error {
        public String code;
        public String message;
        public Details details;
    }

    /**
     * Messages by field name; the "base" messages concern the request as a whole. Filled by
     * ErrorDetailsDeserializer.
     */
    public static class Details {
        public ArrayList<String> base;
        public Map<String, List<String>> errorsMap;
    }

    public ErrorResponse() {
    }

    /**
     * Builds only the error part; token stays null.
     */
    public ErrorResponse(String message) {
        error = new Error();
        error.message = message;
    }

    /**
     * Reads the error body of a failed call. A body that is missing, is not JSON or has no error
     * gives an error holding the failure's own message, so callers can always read error.message.
     */
    public static ErrorResponse getFromRetrofitError(RetrofitError retrofitError) {
        ErrorResponse response = null;
        try {
            // getBodyAs gives null when there is no response or no body, and throws when the body
            // cannot be converted.
            response = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
        } catch (RuntimeException e) {
            // The body could not be converted, e.g. an HTML error page.
        }
        if (response == null) {
            response = new ErrorResponse();
        }
        // A JSON body without "error", e.g. {"token": "abc"}, keeps its token; only the error is
        // taken from the failure's message.
        if (response.error == null) {
            response.error = new ErrorResponse(retrofitError.getLocalizedMessage()).error;
        }
        return response;
    }

    /**
     * Shows the message followed by each field with its messages, one per line.
     */
    public void showMultilineError(Activity activity) {
        // For message "Invalid" and errorsMap {"email": ["is taken"]} the text is
        // "Invalid\nemail:\nis taken". The base messages are not part of it.
        StringBuilder stringBuilder = new StringBuilder();
        if (error.message != null) {
            stringBuilder.append(error.message);
        }
        if (error.details != null && error.details.errorsMap != null) {
            for (Map.Entry<String, List<String>> entry : error.details.errorsMap.entrySet()) {
                stringBuilder.append("\n").append(entry.getKey()).append(":");
                for (String msg : entry.getValue()) {
                    stringBuilder.append("\n").append(msg);
                }
            }
        }
        Toaster.showMultilineError(activity, stringBuilder.toString());
    }
}
