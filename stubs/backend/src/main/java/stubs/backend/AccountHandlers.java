// Replacement of the app's backend: end users (sign-up, sign-in, tokens, profile, SMS codes, passwords, social
// links, delivery locations) kept in the seed's "users" list.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import static stubs.backend.BackendServer.APP;
import static stubs.backend.BackendServer.ApiError;
import static stubs.backend.BackendServer.Req;
import static stubs.backend.BackendServer.arr;
import static stubs.backend.BackendServer.bool;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.findStr;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.str;

/** Tokens are issued by sign-in and sign-up and checked by every call that needs a signed-in user. */
class AccountHandlers {
    /** Profile fields a sign-up or an update may set, as the app sends them. */
    private static final String[] FIELDS = {"login", "email", "contact_email", "first_name", "last_name", "phone",
            "birthdate", "country_id", "city", "zip", "address", "female"};
    private final BackendServer s;

    AccountHandlers(BackendServer s) {
        this.s = s;
    }

    void register() {
        String u = APP + "/end_users";
        s.route("POST", u + "/signin.json", this::signIn);
        s.route("POST", u + "/signup.json", this::signUp);
        s.route("GET", u + "/me.json", r -> userJson(s.requireUser(r), null));
        s.route("GET", u + "/me/check.json", this::check);
        s.route("PUT", u + "/me/update.json", this::update);
        s.route("PUT", u + "/me/change_password.json", this::changePassword);
        s.route("POST", u + "/me/confirm.json", r -> sendSmsCode(s.requireUser(r)));
        s.route("POST", u + "/me/confirm/sms.json", this::confirmSms);
        s.route("POST", u + "/forgot_password.json", this::forgotPassword);
        s.route("POST", u + "/reset_password.json", this::resetPassword);
        s.route("PUT", u + "/authentications/link/{provider}.json", this::link);
        s.route("DELETE", u + "/authentications/unlink/{provider}.json", this::unlink);
        s.route("GET", u + "/locations.json", r -> arr(s.requireUser(r), "_locations"));
        s.route("POST", u + "/locations.json", this::createLocation);
        s.route("PUT", u + "/locations/{id}.json", this::updateLocation);
        s.route("DELETE", u + "/locations/{id}.json", this::removeLocation);
    }

    private JsonArray users() {
        return s.data.getAsJsonArray("users");
    }

    /** The user as RealmUser reads it (with its country), and the token when one was just issued. */
    private JsonObject userJson(JsonObject user, String token) {
        JsonObject out = user.deepCopy();
        out.add("country", BackendServer.byId(s.data.getAsJsonArray("countries"), num(user, "country_id")));
        out.addProperty("locations_count", arr(user, "_locations").size());
        if (token != null) out.addProperty("token", token);
        return out;
    }

    private String issueToken(JsonObject user) {
        String token = "tok-" + num(user, "id") + "-" + UUID.randomUUID();
        s.tokens.put(token, user);
        return token;
    }

    private JsonObject findUser(String login) {
        for (JsonElement e : users()) {
            JsonObject user = e.getAsJsonObject();
            if (login.equalsIgnoreCase(String.valueOf(str(user, "login"))) || login.equalsIgnoreCase(String.valueOf(str(user, "email")))
                    || samePhone(login, str(user, "phone"))) return user;
        }
        return null;
    }

    /** Phone numbers match on their digits: the app sends the country code and the number as typed. */
    private static boolean samePhone(String a, String b) {
        String digits = a == null ? "" : a.replaceAll("\\D", "");
        return !digits.isEmpty() && b != null && digits.equals(b.replaceAll("\\D", "")) && !a.matches(".*[A-Za-z@].*");
    }

    /**
     * Email (or login, or phone) and password, or a social provider and its user id. A wrong password or an unknown
     * social account is a 400; a user whose phone is not confirmed yet gets a 422 carrying a token for the SMS step.
     */
    private Object signIn(Req r) {
        JsonObject body = r.json();
        String provider = findStr(body, "provider");
        JsonObject user;
        if (provider != null && findStr(body, "password") == null) {
            user = socialUser(provider, findStr(body, "uid", "user_id", "social_id"));
            if (user == null) throw new ApiError(400, "invalid_credentials", "No account is linked to this " + provider + " user");
        } else {
            String login = findStr(body, "login", "email", "phone");
            user = login == null ? null : findUser(login);
            if (user == null || !String.valueOf(findStr(body, "password")).equals(str(user, "_password"))) {
                throw new ApiError(400, "invalid_credentials", "Invalid login or password");
            }
        }
        String token = issueToken(user);
        if (!bool(user, "_confirmed")) {
            throw new ApiError(422, "sms_confirmation_required", "Please confirm your phone number").with("token", token);
        }
        return userJson(user, token);
    }

    private JsonObject socialUser(String provider, String uid) {
        for (JsonElement e : users()) {
            for (JsonElement a : arr(e.getAsJsonObject(), "authentications")) {
                JsonObject auth = a.getAsJsonObject();
                if (provider.equals(str(auth, "provider")) && uid != null && uid.equals(findStr(auth, "uid", "user_id", "social_id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Object signUp(Req r) {
        if (!bool(s.app().getAsJsonObject("status"), "can_register")) throw new ApiError(403, "registration_closed", "Registration is closed");
        JsonObject body = r.json();
        JsonElement endUser = find(body, "end_user");
        JsonObject in = endUser != null && endUser.isJsonObject() ? endUser.getAsJsonObject() : body;
        JsonObject user = obj("id", s.newId(), "total_points", 0, "points", null, "is_team_member", false, "avatar", null);
        ApiError invalid = new ApiError(422, "invalid", "Please fix the errors");
        boolean social = in.has("authentications") && in.getAsJsonArray("authentications").size() > 0;
        String password = str(in, "password");
        if (!social && (password == null || password.length() < 6)) invalid.detail("password", "is too short (minimum is 6 characters)");
        for (JsonElement f : s.app().getAsJsonObject("status").getAsJsonArray("end_user_fields")) {
            String key = str(f.getAsJsonObject(), "key");
            if (!bool(f.getAsJsonObject(), "is_obligatory")) continue;
            for (String k : "name".equals(key) ? new String[]{"first_name", "last_name"} : new String[]{"avatar".equals(key) ? "profile_image" : "gender".equals(key) ? "female" : key}) {
                if (!in.has(k) || in.get(k).isJsonNull() || in.get(k).getAsString().trim().isEmpty()) invalid.detail(k, "can't be blank");
            }
        }
        String email = str(in, "email");
        if (email != null && !email.isEmpty() && !BackendServer.isEmail(email)) invalid.detail("email", "is invalid");
        else if (email != null && !email.isEmpty() && findUser(email) != null) invalid.detail("email", "has already been taken");
        String login = str(in, "login");
        if (login != null && !login.isEmpty() && findUser(login) != null) invalid.detail("login", "has already been taken");
        if (invalid.body.getAsJsonObject("error").has("details")) throw invalid;
        user.addProperty("_password", password);
        apply(in, user);
        user.add("authentications", in.has("authentications") ? in.get("authentications") : new JsonArray());
        boolean sms = bool(s.app(), "_signup_sms_confirmation") && str(user, "phone") != null;
        user.addProperty("sms_confirmation", sms);
        user.addProperty("_confirmed", !sms);
        user.add("_locations", new JsonArray());
        users().add(user);
        return userJson(user, issueToken(user));
    }

    /** Copies the profile fields, custom fields (id → value) and a base64 profile image onto the user. */
    private void apply(JsonObject in, JsonObject user) {
        for (String f : FIELDS) {
            if (in.has(f)) user.add(f, in.get(f));
        }
        if (in.has("custom_fields") && in.get("custom_fields").isJsonObject()) {
            JsonArray fields = new JsonArray();
            for (JsonElement def : s.app().getAsJsonObject("status").getAsJsonArray("custom_end_user_fields")) {
                JsonObject field = def.getAsJsonObject().deepCopy();
                field.add("value", in.getAsJsonObject("custom_fields").get(str(field, "id")));
                fields.add(field);
            }
            user.add("custom_fields", fields);
        } else if (!user.has("custom_fields")) {
            user.add("custom_fields", new JsonArray());
        }
        String image = str(in, "profile_image");
        if (image != null && !image.isEmpty()) {
            String url = FeedHandlers.storeUpload(s, Base64.getMimeDecoder().decode(image));
            user.add("avatar", obj("original", url, "large", url, "small", url, "tablet", url));
        }
    }

    /** 404 when the token names no user (the app then signs out), 422 while the phone is unconfirmed. */
    private Object check(Req r) {
        JsonObject user = s.user(r);
        if (user == null || !users().contains(user)) throw new ApiError(404, "not_found", "User not found");
        if (!bool(user, "_confirmed")) throw new ApiError(422, "sms_confirmation_required", "Please confirm your phone number");
        return obj("exist", true);
    }

    private Object update(Req r) {
        JsonObject user = s.requireUser(r);
        JsonElement endUser = find(r.json(), "end_user");
        JsonObject in = endUser != null && endUser.isJsonObject() ? endUser.getAsJsonObject() : r.json();
        String email = str(in, "email");
        JsonObject other = email == null ? null : findUser(email);
        if (other != null && other != user) throw new ApiError(422, "invalid", "Please fix the errors").detail("email", "has already been taken");
        apply(in, user);
        return userJson(user, null);
    }

    /** 403 when the current password is wrong. */
    private Object changePassword(Req r) {
        JsonObject user = s.requireUser(r);
        String current = findStr(r.json(), "current");
        String fresh = findStr(r.json(), "new");
        if (!String.valueOf(current).equals(str(user, "_password"))) throw new ApiError(403, "invalid_password", "Current password is invalid");
        if (fresh == null || fresh.length() < 6) throw new ApiError(422, "invalid", "Please fix the errors").detail("password", "is too short (minimum is 6 characters)");
        user.addProperty("_password", fresh);
        return null;
    }

    /** SMS codes are the seed's sms_code; "sending" one just arms it for the user. */
    private Object sendSmsCode(JsonObject user) {
        user.addProperty("_sms_armed", true);
        return null;
    }

    private Object confirmSms(Req r) {
        JsonObject user = s.requireUser(r);
        String code = findStr(r.json(), "token", "code");
        if (!str(s.data, "sms_code").equals(code)) throw new ApiError(422, "invalid_code", "The code is wrong").detail("token", "is invalid");
        user.addProperty("_confirmed", true);
        user.addProperty("sms_confirmation", false);
        return null;
    }

    /** By email (instructions are "mailed") or by phone (an SMS code is armed for reset_password). */
    private Object forgotPassword(Req r) {
        String email = findStr(r.json(), "email");
        String phone = findStr(r.json(), "phone");
        JsonObject user = email != null ? findUser(email) : phone != null ? findUser(phone) : null;
        if (user == null) throw new ApiError(404, "not_found", "No user with this " + (email != null ? "email" : "phone"));
        user.addProperty("_reset_armed", true);
        return null;
    }

    private Object resetPassword(Req r) {
        JsonObject in = r.json();
        String phone = findStr(in, "phone");
        JsonObject user = null;
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            if (bool(u, "_reset_armed") && (phone == null || samePhone(phone, str(u, "phone")))) user = u;
        }
        if (user == null || !str(s.data, "sms_code").equals(findStr(in, "code"))) {
            throw new ApiError(422, "invalid_code", "The code is wrong").detail("code", "is invalid");
        }
        String password = findStr(in, "password");
        if (password == null || password.length() < 6) throw new ApiError(422, "invalid", "Please fix the errors").detail("password", "is too short (minimum is 6 characters)");
        user.addProperty("_password", password);
        user.remove("_reset_armed");
        return null;
    }

    private Object link(Req r) {
        JsonObject user = s.requireUser(r);
        JsonObject social = r.json().deepCopy();
        social.addProperty("provider", r.p("provider"));
        JsonObject owner = socialUser(r.p("provider"), findStr(social, "uid", "user_id", "social_id"));
        if (owner != null && owner != user) throw new ApiError(422, "taken", "This account is linked to another user");
        removeAuth(user, r.p("provider"));
        arr(user, "authentications").add(social);
        return social;
    }

    private Object unlink(Req r) {
        JsonObject removed = removeAuth(s.requireUser(r), r.p("provider"));
        if (removed == null) throw new ApiError(404, "not_found", "No " + r.p("provider") + " account is linked");
        return removed;
    }

    private static JsonObject removeAuth(JsonObject user, String provider) {
        for (Iterator<JsonElement> it = arr(user, "authentications").iterator(); it.hasNext(); ) {
            JsonObject auth = it.next().getAsJsonObject();
            if (provider.equals(str(auth, "provider"))) {
                it.remove();
                return auth;
            }
        }
        return null;
    }

    /**
     * The location fields: the body's first object holding an address or title, else the body. Custom fields come
     * as {id: value} and are kept as the shop's field list with values.
     */
    private JsonObject locationIn(JsonObject body) {
        JsonObject in = body;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonObject() && (e.getValue().getAsJsonObject().has("address") || e.getValue().getAsJsonObject().has("title"))) {
                in = e.getValue().getAsJsonObject().deepCopy();
                break;
            }
        }
        if (in.has("custom_fields") && in.get("custom_fields").isJsonObject()) {
            JsonObject values = in.getAsJsonObject("custom_fields");
            JsonArray fields = new JsonArray();
            JsonObject settings = s.gadget(num(s.data.getAsJsonObject("shop"), "gadget_id")).getAsJsonObject("settings");
            for (JsonElement def : arr(settings, "delivery_custom_fields")) {
                JsonObject field = def.getAsJsonObject().deepCopy();
                field.add("value", values.get(str(field, "id")));
                fields.add(field);
            }
            in.add("custom_fields", fields);
        }
        return in;
    }

    private Object createLocation(Req r) {
        JsonObject user = s.requireUser(r);
        JsonObject in = locationIn(r.json());
        if (str(in, "address") == null || str(in, "address").trim().isEmpty()) {
            throw new ApiError(422, "invalid", "Please fix the errors").detail("address", "can't be blank");
        }
        JsonObject location = in.deepCopy();
        location.addProperty("id", s.newId());
        arr(user, "_locations").add(location);
        return location;
    }

    private JsonObject location(JsonObject user, Req r) {
        JsonObject location = BackendServer.byId(arr(user, "_locations"), r.pl("id"));
        if (location == null) throw new ApiError(404, "not_found", "No location " + r.p("id"));
        return location;
    }

    private Object updateLocation(Req r) {
        JsonObject location = location(s.requireUser(r), r);
        for (Map.Entry<String, JsonElement> e : locationIn(r.json()).entrySet()) {
            if (!"id".equals(e.getKey())) location.add(e.getKey(), e.getValue());
        }
        return location;
    }

    private Object removeLocation(Req r) {
        JsonObject user = s.requireUser(r);
        JsonObject location = location(user, r);
        arr(user, "_locations").remove(location);
        return location;
    }
}
