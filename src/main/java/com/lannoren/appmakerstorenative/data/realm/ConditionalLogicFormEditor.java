/*
 * A Realm model for one conditional logic entry: its type, the rules it checks and the action
 * taken. The Gson-annotated fields map snake_case JSON keys, and the rule list can be deleted
 * along with the entry.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ConditionalLogicFormEditor extends RealmObject {

    private long id;
    /**
     * No annotation, so Gson maps it only by its own field name.
     */
    private long gadgetId;
    @SerializedName("logic_type")
    private String logicType;
    @SerializedName("rules")
    private RealmList<Rules> rules;
    @SerializedName("action_type")
    private String actionType;

    public long getId() {
        return id;
    }

    /**
     * Deletes every linked Rules object from Realm, leaving this entry in place; as a Realm write,
     * it must run inside a transaction.
     */
    public void deleteCascade() {
        rules.deleteAllFromRealm();
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getActionType() {
        return actionType;
    }

    public String getLogicType() {
        return logicType;
    }

    public RealmList<Rules> getRules() {
        return rules;
    }

    public void setRules(RealmList<Rules> rules) {
        this.rules = rules;
    }
}
