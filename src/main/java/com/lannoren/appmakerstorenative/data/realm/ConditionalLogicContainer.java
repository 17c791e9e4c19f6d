/*
 * A Realm-persisted holder that groups a list of conditional logic form editor entries, so the
 * whole list can be stored and loaded as one object.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ConditionalLogicContainer extends RealmObject {
    /**
     * Stays null until the setter is called; the getter hands back the same list reference, not a
     * copy.
     */
    private RealmList<ConditionalLogicFormEditor> conditionalLogicFormEditorArrayList;

    public RealmList<ConditionalLogicFormEditor> getConditionalLogicFormEditorArrayList() {
        return conditionalLogicFormEditorArrayList;
    }

    public void setConditionalLogicFormEditorArrayList(RealmList<ConditionalLogicFormEditor> conditionalLogicFormEditorArrayList) {
        this.conditionalLogicFormEditorArrayList = conditionalLogicFormEditorArrayList;
    }
}
