// Replacement of the app's backend: the interactive gadgets (booking days and bookings, stamp cards, programs with
// steps and forms, calendar reminders, form editor results, mailing list, information items and ratings, events).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static stubs.backend.BackendServer.APP;
import static stubs.backend.BackendServer.ApiError;
import static stubs.backend.BackendServer.Req;
import static stubs.backend.BackendServer.arr;
import static stubs.backend.BackendServer.bool;
import static stubs.backend.BackendServer.byId;
import static stubs.backend.BackendServer.find;
import static stubs.backend.BackendServer.findStr;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.str;

class InteractiveHandlers {
    private static final String G = APP + "/gadgets/{gadget}";
    private final BackendServer s;

    InteractiveHandlers(BackendServer s) {
        this.s = s;
    }

    void register() {
        s.route("GET", G + "/booking/day.json", this::bookingDay);
        s.route("POST", G + "/booking/create.json", this::createBooking);
        s.route("GET", G + "/stamp/items.json", r -> obj("items", single(stampCard(r, false))));
        s.route("POST", G + "/stamp/create.json", r -> stamp(r, false));
        s.route("POST", G + "/stamp/clear.json", r -> stamp(r, true));
        s.route("GET", G + "/program/datas.json", r -> programs(r, false));
        s.route("GET", G + "/program/datas/my_list.json", r -> programs(r, true));
        s.route("GET", G + "/program/datas/by_code.json", this::programByCode);
        s.route("GET", G + "/program/datas/{program}.json", r -> programJson(program(r, r.pl("program")), s.user(r)));
        s.route("PUT", G + "/program/datas/{program}/next_step.json", this::nextStep);
        s.route("GET", G + "/program/participations.json", this::participations);
        s.route("GET", G + "/program/participations/{participation}.json", r -> participation(r));
        s.route("PUT", G + "/program/participations/{participation}/steps/{step}/save_form.json", this::saveStep);
        s.route("POST", G + "/program/participations/{participation}/steps/{step}/send_form.json", this::sendStep);
        s.route("POST", G + "/calendar/datas.json", r -> saveCalendar(r, null));
        s.route("GET", G + "/calendar/datas.json", this::listCalendar);
        s.route("GET", G + "/calendar/datas/{id}.json", r -> calendar(r));
        s.route("PUT", G + "/calendar/datas/{id}.json", r -> saveCalendar(r, calendar(r)));
        s.route("DELETE", G + "/calendar/datas/{id}.json", r -> {
            arr(s.data, "calendar_datas").remove(calendar(r));
            return null;
        });
        s.route("POST", G + "/form_editor/create_result.json", this::formResult);
        s.route("POST", G + "/email/datas.json", this::subscribe);
        s.route("POST", G + "/information.json", r -> saveInformation(r, null));
        s.route("POST", G + "/information/{item}/update.json", r -> saveInformation(r, information(r)));
        s.route("POST", G + "/information/{item}/ratings/create.json", this::rate);
        s.route("POST", G + "/events/create", this::attend);
        s.route("GET", G + "/events/check_status.json", this::guestStatus);
        s.route("POST", G + "/events/refuse.json", this::refuse);
        s.route("GET", G + "/events/{event}/attends.json", r -> obj("attends", attendees(r, r.pl("event"), r.q("uuid"))));
        s.route("POST", G + "/guestlist.json", r -> saveEvent(r, null));
        s.route("PUT", G + "/guestlist/{item}.json", r -> saveEvent(r, event(r, r.pl("item"))));
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static ApiError invalid(String field, String message) {
        return new ApiError(422, "invalid", field + " " + message).detail(field, message);
    }

    // ---- booking ----

    private TimeZone zone() {
        return TimeZone.getTimeZone(str(s.app().getAsJsonObject("content"), "timezone"));
    }

    private static int number(String value, String name) {
        if (value == null || !value.matches("\\d+")) throw invalid(name, "is missing");
        return Integer.parseInt(value);
    }

    /** The day in the app's time zone; month counts from 1. */
    private Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance(zone(), Locale.US);
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c;
    }

    /** A day is closed when it is a closed weekday, in the past, or beyond ahead_days. */
    private boolean closed(JsonObject settings, Calendar dayStart) {
        int isoWeekday = (dayStart.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        for (JsonElement d : arr(settings, "_closed_weekdays")) if (d.getAsInt() == isoWeekday) return true;
        long start = dayStart.getTimeInMillis() / 1000L;
        long ahead = num(settings, "ahead_days");
        return start + 86400 <= BackendServer.now() || (ahead > 0 && start > BackendServer.now() + ahead * 86400);
    }

    private static boolean overlaps(JsonArray bookings, long from, long to) {
        for (JsonElement b : bookings) {
            JsonObject booking = b.getAsJsonObject();
            if (from < num(booking, "end_at") && to > num(booking, "start_at")) return true;
        }
        return false;
    }

    /** The day's bookings and its slots between the opening hours; a slot a booking overlaps is not free. */
    private Object bookingDay(Req r) {
        JsonObject gadget = s.gadget(r, "booking");
        JsonObject settings = gadget.getAsJsonObject("settings");
        Calendar c = day(number(r.q("year"), "year"), number(r.q("month"), "month"), number(r.q("day"), "day"));
        long dayStart = c.getTimeInMillis() / 1000L;
        JsonArray bookings = arr(gadget, "_bookings");
        JsonArray items = new JsonArray();
        for (JsonElement b : bookings) {
            long start = num(b.getAsJsonObject(), "start_at");
            if (start >= dayStart && start < dayStart + 86400) items.add(b);
        }
        boolean closed = closed(settings, c);
        long interval = num(settings, "_interval_minutes");
        JsonArray slots = new JsonArray();
        for (long m = num(settings, "_open_hour") * 60; m + interval <= num(settings, "_close_hour") * 60; m += interval) {
            long start = dayStart + m * 60;
            boolean free = !closed && start > BackendServer.now() && !overlaps(bookings, start, start + interval * 60);
            slots.add(obj("hour", m / 60, "minutes", m % 60, "start_at", start, "end_at", start + interval * 60, "free", free));
        }
        return obj("items", items, "blocked", closed, "interval_minutes", interval, "open_hour", num(settings, "_open_hour"),
                "close_hour", num(settings, "_close_hour"), "timezone", zone().getID(), "slots", slots);
    }

    private Object createBooking(Req r) {
        JsonObject gadget = s.gadget(r, "booking");
        JsonObject settings = gadget.getAsJsonObject("settings");
        JsonObject body = r.json();
        JsonElement dataEl = find(body, "widget_booking_data");
        JsonObject data = dataEl != null && dataEl.isJsonObject() ? dataEl.getAsJsonObject() : body;
        if (str(data, "client_name") == null || str(data, "client_name").trim().isEmpty()) throw invalid("client_name", "can't be blank");
        if (!BackendServer.isEmail(str(data, "client_email"))) throw invalid("client_email", "is invalid");
        String minutes = findStr(body, "minutes", "minute");
        Calendar c = day(number(findStr(body, "year"), "year"), number(findStr(body, "month"), "month"), number(findStr(body, "day"), "day"));
        boolean closed = closed(settings, c);
        c.set(Calendar.HOUR_OF_DAY, number(findStr(body, "hour"), "hour"));
        c.set(Calendar.MINUTE, minutes == null ? 0 : number(minutes, "minutes"));
        long from = c.getTimeInMillis() / 1000L;
        JsonArray services = new JsonArray();
        long duration = 0;
        JsonElement assignments = find(body, "service_assignments_attributes");
        if (assignments != null && assignments.isJsonObject()) {
            for (Map.Entry<String, JsonElement> a : assignments.getAsJsonObject().entrySet()) {
                JsonObject service = byId(arr(gadget, "booking_services"), num(a.getValue().getAsJsonObject(), "service_id"));
                if (service == null) throw invalid("service_id", "is invalid");
                services.add(service);
                duration += num(service, "interval_minutes");
            }
        }
        if (duration == 0) duration = num(settings, "_interval_minutes");
        long to = from + duration * 60;
        long open = c.getTimeInMillis() / 1000L - (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) * 60L;
        if (closed || from <= BackendServer.now() || from < open + num(settings, "_open_hour") * 3600 || to > open + num(settings, "_close_hour") * 3600) {
            throw new ApiError(422, "not_available", "This interval is not available").detail("base", "This interval is not available");
        }
        JsonArray bookings = arr(gadget, "_bookings");
        if (overlaps(bookings, from, to)) {
            ApiError taken = new ApiError(422, "not_available", "This interval is already booked");
            long next = nextFree(settings, bookings, from, duration);
            if (next > 0) {
                SimpleDateFormat f = new SimpleDateFormat("dd MMM HH:mm", Locale.US);
                f.setTimeZone(zone());
                taken.detail("base", "Next available slot is " + f.format(new java.util.Date(next * 1000L)));
            }
            throw taken;
        }
        bookings.add(obj("id", s.newId(), "start_at", from, "end_at", to, "status", bool(settings, "_auto_approve") ? 1 : 0,
                "services", services, "iphone_user", obj("device_id", findStr(body, "device_udid", "udid")),
                "client_name", str(data, "client_name"), "client_email", str(data, "client_email")));
        BackendServer.touch(gadget);
        return null;
    }

    /** The first start after from, stepping by the slot interval within opening hours, that overlaps no booking. */
    private long nextFree(JsonObject settings, JsonArray bookings, long from, long duration) {
        long interval = Math.max(1, num(settings, "_interval_minutes")) * 60;
        for (long t = from + interval; t < from + 60L * 86400; t += interval) {
            Calendar c = Calendar.getInstance(zone(), Locale.US);
            c.setTimeInMillis(t * 1000L);
            int minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
            if (minute < num(settings, "_open_hour") * 60 || minute + duration > num(settings, "_close_hour") * 60) continue;
            Calendar dayStart = day(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            if (!closed(settings, dayStart) && !overlaps(bookings, t, t + duration * 60)) return t;
        }
        return 0;
    }

    // ---- stamps ----

    /** The card with the issuances of this holder: the signed-in user, else the session_id. */
    private JsonObject stampCard(Req r, boolean checkId) {
        JsonObject gadget = s.gadget(r, "stamp");
        JsonObject card = arr(gadget, "items").get(0).getAsJsonObject();
        if (checkId && !String.valueOf(num(card, "id")).equals(r.q("stamp_data_id"))) {
            throw new ApiError(404, "not_found", "No stamp card " + r.q("stamp_data_id"));
        }
        JsonObject user = s.user(r);
        String holder = user != null ? "user:" + num(user, "id") : r.q("session_id");
        if (holder == null || holder.isEmpty()) throw invalid("session_id", "can't be blank");
        JsonObject holders = card.has("_holders") ? card.getAsJsonObject("_holders") : new JsonObject();
        card.add("_holders", holders);
        if (!holders.has(holder)) holders.add(holder, new JsonArray());
        JsonObject out = card.deepCopy();
        out.add("issuances", holders.get(holder));
        out.add("_issuances", holders.get(holder));
        return out;
    }

    /** Adds a stamp (code, interval and card size checked) or clears the collected ones. */
    private Object stamp(Req r, boolean clear) {
        JsonObject card = stampCard(r, true);
        JsonArray issuances = card.getAsJsonArray("_issuances");
        String code = findStr(r.json(), "code");
        if (code != null && !code.equalsIgnoreCase(str(card, "code"))) throw invalid("code", "is invalid");
        long now = BackendServer.now();
        int collected = 0;
        long last = 0;
        for (JsonElement e : issuances) {
            JsonObject issuance = e.getAsJsonObject();
            if (!bool(issuance, "is_cleared")) collected++;
            last = Math.max(last, num(issuance, "updated_at"));
        }
        if (clear) {
            if (collected == 0) throw new ApiError(422, "nothing_to_clear", "There are no stamps to clear");
            for (JsonElement e : issuances) {
                if (!bool(e.getAsJsonObject(), "is_cleared")) {
                    e.getAsJsonObject().addProperty("is_cleared", true);
                    e.getAsJsonObject().addProperty("updated_at", now);
                }
            }
        } else {
            if (!bool(card, "is_unlimited") && collected >= num(card, "quantity")) throw new ApiError(422, "card_full", "The card is full");
            long wait = last + num(card, "interval_minutes") * 60 - now;
            if (num(card, "interval_minutes") > 0 && wait > 0) throw new ApiError(422, "too_early", "The next stamp is available in " + (wait + 59) / 60 + " minutes");
            issuances.add(obj("id", s.newId(), "created_at", now, "updated_at", now, "is_cleared", false));
        }
        card.remove("_issuances");
        return obj("stamp_data", card);
    }

    // ---- programs ----

    private JsonArray allPrograms() {
        return s.data.getAsJsonArray("programs");
    }

    private JsonObject program(Req r, long id) {
        s.gadget(r, "program");
        JsonObject program = byId(allPrograms(), id);
        if (program == null || num(program, "_gadget_id") != r.pl("gadget")) throw new ApiError(404, "not_found", "No program " + id);
        return program;
    }

    private JsonObject participationOf(JsonObject user, JsonObject program) {
        if (user == null) return null;
        for (JsonElement e : arr(s.data, "participations")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "_user_id") == num(user, "id") && num(p, "_program_id") == num(program, "id")) return p;
        }
        return null;
    }

    private JsonObject programJson(JsonObject program, JsonObject user) {
        JsonObject out = program.deepCopy();
        out.remove("access_code");
        JsonObject participation = participationOf(user, program);
        out.add("participation_id", participation == null ? null : participation.get("id"));
        return out;
    }

    private Object programs(Req r, boolean mine) {
        s.gadget(r, "program");
        JsonObject user = mine ? s.requireUser(r) : s.user(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : allPrograms()) {
            JsonObject program = e.getAsJsonObject();
            if (num(program, "_gadget_id") != r.pl("gadget")) continue;
            if (!mine || participationOf(user, program) != null) list.add(programJson(program, user));
        }
        return list;
    }

    private Object programByCode(Req r) {
        s.gadget(r, "program");
        String code = r.q("code");
        for (JsonElement e : allPrograms()) {
            JsonObject program = e.getAsJsonObject();
            if (num(program, "_gadget_id") == r.pl("gadget") && code != null && code.equalsIgnoreCase(str(program, "_code"))) {
                return programJson(program, s.user(r));
            }
        }
        throw new ApiError(404, "not_found", "No program with this code");
    }

    private static JsonObject stepRef(JsonObject step) {
        return step == null ? null : obj("id", num(step, "id"), "title", str(step, "title"));
    }

    /** Starts the program (a wrong access code is a 422) or, when the current step's form is done, moves on. */
    private Object nextStep(Req r) {
        JsonObject user = s.requireUser(r);
        JsonObject program = program(r, r.pl("program"));
        JsonArray steps = program.getAsJsonArray("steps");
        JsonObject p = participationOf(user, program);
        String code = findStr(r.json(), "code");
        if (p == null) {
            if (code != null && !code.equalsIgnoreCase(str(program, "_code"))) throw invalid("code", "is invalid");
            if (bool(program, "_code_required") && code == null) throw invalid("code", "can't be blank");
            p = obj("id", s.newId(), "_user_id", num(user, "id"), "_program_id", num(program, "id"),
                    "program_data", obj("id", num(program, "id"), "title", str(program, "title")), "access_code", program.get("access_code"),
                    "current_step", stepRef(steps.get(0).getAsJsonObject()), "steps_count", steps.size(), "steps_completed", 0,
                    "started_at", BackendServer.now(), "finished_at", null, "next_step_available_since_time", null, "form_results", new JsonArray());
            arr(s.data, "participations").add(p);
            return p;
        }
        if (!p.get("finished_at").isJsonNull()) throw new ApiError(422, "finished", "The program is finished");
        long currentId = num(p.getAsJsonObject("current_step"), "id");
        JsonObject step = byId(steps, currentId);
        JsonObject result = result(p, currentId);
        ApiError missing = new ApiError(422, "step_not_finished", "Please fill in the step first");
        for (JsonElement fe : arr(step, "form_elements")) {
            JsonObject element = fe.getAsJsonObject();
            if (bool(element, "is_obligatory_for_step_end") && (result == null || value(result, num(element, "id")) == null)) {
                missing.detail(str(element, "field_id"), "can't be blank");
            }
        }
        if (missing.body.getAsJsonObject("error").has("details")) throw missing;
        int done = (int) num(p, "steps_completed") + 1;
        p.addProperty("steps_completed", done);
        if (done >= steps.size()) {
            p.addProperty("finished_at", BackendServer.now());
        } else {
            p.add("current_step", stepRef(steps.get(done).getAsJsonObject()));
        }
        return p;
    }

    private Object participations(Req r) {
        s.gadget(r, "program");
        JsonObject user = s.requireUser(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(s.data, "participations")) {
            if (num(e.getAsJsonObject(), "_user_id") == num(user, "id")) list.add(e);
        }
        return list;
    }

    private JsonObject participation(Req r) {
        s.gadget(r, "program");
        JsonObject user = s.requireUser(r);
        JsonObject p = byId(arr(s.data, "participations"), r.pl("participation"));
        if (p == null || num(p, "_user_id") != num(user, "id")) throw new ApiError(404, "not_found", "No participation " + r.p("participation"));
        return p;
    }

    private static JsonObject result(JsonObject participation, long stepId) {
        for (JsonElement e : arr(participation, "form_results")) {
            if (num(e.getAsJsonObject(), "step_id") == stepId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonElement value(JsonObject result, long elementId) {
        JsonObject v = byId(arr(result, "values"), elementId);
        if (v == null || v.get("value").isJsonNull()) return null;
        JsonElement value = v.get("value");
        if (value.isJsonPrimitive() && value.getAsString().isEmpty()) return null;
        if (value.isJsonArray() && value.getAsJsonArray().size() == 0) return null;
        return value;
    }

    /** Body {"field": {field_id: value}}; values become text, {id,title} options, lists of options, images or reminders. */
    private Object saveStep(Req r) {
        JsonObject p = participation(r);
        JsonObject program = byId(allPrograms(), num(p, "_program_id"));
        JsonObject step = byId(program.getAsJsonArray("steps"), r.pl("step"));
        if (step == null) throw new ApiError(404, "not_found", "No step " + r.p("step"));
        JsonElement fieldsEl = r.json().get("field");
        JsonObject fields = fieldsEl != null && fieldsEl.isJsonObject() ? fieldsEl.getAsJsonObject() : new JsonObject();
        JsonObject old = result(p, num(step, "id"));
        JsonArray values = new JsonArray();
        ApiError missing = new ApiError(422, "invalid", "Please fill in the required fields");
        for (JsonElement fe : arr(step, "form_elements")) {
            JsonObject element = fe.getAsJsonObject();
            long id = num(element, "id");
            JsonElement in = fields.has(str(element, "field_id")) ? fields.get(str(element, "field_id")) : fields.get(String.valueOf(id));
            JsonElement value = convert(r, element, in, old == null ? null : value(old, id));
            if (value != null) values.add(obj("id", id, "value", value));
            if (value == null && bool(element, "is_obligatory_for_step_end")) missing.detail(str(element, "field_id"), "can't be blank");
        }
        if (missing.body.getAsJsonObject("error").has("details")) throw missing;
        JsonObject result = obj("step_id", num(step, "id"), "started_at", old == null ? BackendServer.now() : num(old, "started_at"),
                "finished_at", BackendServer.now(), "values", values);
        if (old != null) arr(p, "form_results").remove(old);
        arr(p, "form_results").add(result);
        return result;
    }

    private JsonElement convert(Req r, JsonObject element, JsonElement in, JsonElement old) {
        if (in == null || in.isJsonNull()) return null;
        switch (String.valueOf(str(element, "element_type"))) {
            case "select": {
                JsonObject option = byId(arr(element, "select_options"), in.getAsLong());
                if (option == null) throw invalid(str(element, "field_id"), "is invalid");
                return option;
            }
            case "multiselect": {
                JsonArray chosen = new JsonArray();
                for (JsonElement id : in.getAsJsonArray()) {
                    JsonObject option = byId(arr(element, "select_options"), id.getAsLong());
                    if (option == null) throw invalid(str(element, "field_id"), "is invalid");
                    chosen.add(option);
                }
                return chosen;
            }
            case "image":
                if (in.isJsonObject()) return old;
                return BackendServer.el(FeedHandlers.storeUpload(s, java.util.Base64.getMimeDecoder().decode(in.getAsString())));
            case "alert":
                if (!in.isJsonObject()) return null;
                JsonObject reminder = in.getAsJsonObject().deepCopy();
                // The app sends the times as ISO UTC dates and reads them back as Unix seconds in text.
                for (String key : new String[]{"start_at", "repeat_end_at"}) {
                    String time = str(reminder, key);
                    if (time != null && !time.matches("\\d+")) reminder.addProperty(key, String.valueOf(java.time.Instant.parse(time).getEpochSecond()));
                }
                reminder.addProperty("id", s.newId());
                reminder.addProperty("_gadget_id", r.pl("gadget"));
                reminder.add("calendar_linked_to", obj("element_id", num(element, "id"), "participation_id", r.pl("participation")));
                arr(s.data, "calendar_datas").add(reminder);
                return reminder;
            default:
                return in.isJsonPrimitive() ? in : null;
        }
    }

    /** "Sends" a step's results by mail: recorded in the data's "outbox". */
    private Object sendStep(Req r) {
        JsonObject p = participation(r);
        if (result(p, r.pl("step")) == null) throw new ApiError(422, "no_results", "The step has no results yet");
        String email = findStr(r.json(), "email");
        if (email == null) email = str(s.requireUser(r), "email");
        arr(s.data, "outbox").add(obj("to", email, "participation_id", num(p, "id"), "step_id", r.pl("step")));
        return null;
    }

    // ---- calendar ----

    private JsonObject calendar(Req r) {
        JsonObject c = byId(arr(s.data, "calendar_datas"), r.pl("id"));
        if (c == null || num(c, "_gadget_id") != r.pl("gadget")) throw new ApiError(404, "not_found", "No calendar data " + r.p("id"));
        return c;
    }

    private Object saveCalendar(Req r, JsonObject existing) {
        JsonObject body = r.json();
        JsonObject in = body;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) if (e.getValue().isJsonObject() && !"calendar_linked_to".equals(e.getKey())) in = e.getValue().getAsJsonObject();
        if (str(in, "start_at") == null) throw invalid("start_at", "can't be blank");
        JsonObject c = existing != null ? existing : obj("id", s.newId(), "_gadget_id", r.pl("gadget"));
        for (Map.Entry<String, JsonElement> e : in.entrySet()) if (!"id".equals(e.getKey())) c.add(e.getKey(), e.getValue());
        if (existing == null) arr(s.data, "calendar_datas").add(c);
        return c;
    }

    /** The gadget's reminders, those starting between search[start_at] and search[end_at] (ISO times) when given. */
    private Object listCalendar(Req r) {
        String from = r.q("search[start_at]"), to = r.q("search[end_at]");
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(s.data, "calendar_datas")) {
            String start = String.valueOf(str(e.getAsJsonObject(), "start_at"));
            if (num(e.getAsJsonObject(), "_gadget_id") == r.pl("gadget") && (from == null || start.compareTo(from) >= 0)
                    && (to == null || start.compareTo(to) <= 0)) list.add(e);
        }
        return list;
    }

    // ---- form editor and mailing list ----

    /** Form fields "field[<element id>]"; mandatory ones must be filled, the sender email must look like one. */
    private Object formResult(Req r) {
        JsonObject gadget = s.gadget(r, "form_editor");
        JsonObject form = r.json();
        ApiError invalid = new ApiError(422, "invalid", "Please fill in the required fields");
        for (JsonElement e : arr(gadget, "items")) {
            JsonObject element = e.getAsJsonObject();
            String key = "field[" + num(element, "id") + "]";
            String value = str(form, key);
            if (bool(element, "is_mandatory") && (value == null || value.trim().isEmpty())) invalid.detail(key, "can't be blank");
            else if (bool(element, "is_sender_email") && value != null && !value.isEmpty() && !BackendServer.isEmail(value)) invalid.detail(key, "is not an email");
        }
        if (invalid.body.getAsJsonObject("error").has("details")) throw invalid;
        arr(gadget, "_results").add(form);
        return null;
    }

    private Object subscribe(Req r) {
        JsonObject gadget = s.gadget(r, "email");
        String email = str(r.json(), "email_data[email]");
        if (!BackendServer.isEmail(email)) throw invalid("email", "is invalid");
        for (JsonElement e : arr(gadget, "_emails")) {
            if (email.equalsIgnoreCase(str(e.getAsJsonObject(), "email"))) throw invalid("email", "has already been taken");
        }
        JsonObject entry = obj("id", s.newId(), "email", email);
        arr(gadget, "_emails").add(entry);
        return entry;
    }

    // ---- information ----

    private static JsonObject findItem(JsonArray items, long id) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (num(item, "id") == id) return item;
            JsonObject inner = findItem(arr(item, "items"), id);
            if (inner != null) return inner;
        }
        return null;
    }

    private JsonObject information(Req r) {
        JsonObject item = findItem(arr(s.gadget(r, "information"), "items"), r.pl("item"));
        if (item == null) throw new ApiError(404, "not_found", "No information item " + r.p("item"));
        return item;
    }

    /** Team members add items to a category and edit them; a multipart body sets the photo. */
    private Object saveInformation(Req r, JsonObject existing) {
        JsonObject gadget = s.gadget(r, "information");
        JsonObject user = s.requireUser(r);
        if (!bool(user, "is_team_member")) throw new ApiError(403, "forbidden", "Only team members can edit articles");
        if (r.contentType.startsWith("multipart/")) {
            byte[] photo = r.part("widget_information_data[photo]");
            if (photo == null) throw invalid("photo", "can't be blank");
            String url = FeedHandlers.storeUpload(s, photo);
            existing.add("photo", obj("original", url, "large", url, "small", url, "tablet", url));
            BackendServer.touch(gadget);
            return existing;
        }
        JsonElement dataEl = find(r.json(), "widget_information_data");
        JsonObject in = dataEl != null && dataEl.isJsonObject() ? dataEl.getAsJsonObject() : r.json();
        JsonObject item = existing;
        if (item == null) {
            if (str(in, "title") == null || str(in, "title").trim().isEmpty()) throw invalid("title", "can't be blank");
            JsonObject category = findItem(arr(gadget, "items"), num(in, "category_id"));
            if (category == null || !"category".equals(str(category, "type"))) throw invalid("category_id", "is invalid");
            item = obj("id", s.newId(), "type", "item", "parent_id", num(category, "id"), "category_id", num(category, "id"),
                    "position", arr(category, "items").size() + 1, "photo", null, "tags", new JsonArray(), "contacts", new JsonArray(),
                    "ratings", new JsonArray(), "items", new JsonArray(), "is_team_editing", true, "is_team_adding", true);
            arr(category, "items").add(item);
        }
        for (String key : new String[]{"title", "description", "address", "latitude", "longitude"}) {
            if (in.has(key)) item.add(key, in.get(key));
        }
        if (in.has("tag_list") && !in.get("tag_list").isJsonNull()) {
            JsonArray tags = new JsonArray();
            JsonElement list = in.get("tag_list");
            if (list.isJsonArray()) tags = list.getAsJsonArray();
            else for (String t : list.getAsString().split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
            item.add("tags", tags);
        }
        JsonElement remove = find(r.json(), "remove_contacts");
        if (remove != null && remove.isJsonArray()) {
            for (JsonElement id : remove.getAsJsonArray()) arr(item, "contacts").remove(byId(arr(item, "contacts"), id.getAsLong()));
        }
        if (in.has("contacts_attributes") && in.get("contacts_attributes").isJsonArray()) {
            for (JsonElement ce : in.getAsJsonArray("contacts_attributes")) {
                JsonObject contact = ce.getAsJsonObject();
                JsonObject target = contact.has("id") ? byId(arr(item, "contacts"), num(contact, "id")) : null;
                if (target == null) {
                    target = obj("id", s.newId());
                    arr(item, "contacts").add(target);
                }
                for (String key : new String[]{"item_type", "label", "value"}) target.add(key, contact.get(key));
            }
        }
        BackendServer.touch(gadget);
        return item;
    }

    /** New ratings wait for moderation (is_confirmed false), so they are not shown with the item. */
    private Object rate(Req r) {
        JsonObject item = information(r);
        JsonElement ratingEl = find(r.json(), "rating");
        JsonObject in = ratingEl != null && ratingEl.isJsonObject() ? ratingEl.getAsJsonObject() : r.json();
        long rate = num(in, "rate");
        if (rate < 1 || rate > 5) throw invalid("rate", "must be from 1 to 5");
        if (str(in, "name") == null || str(in, "name").trim().isEmpty()) throw invalid("name", "can't be blank");
        JsonObject user = s.user(r);
        JsonObject rating = obj("id", s.newId(), "user_id", user == null ? 0 : num(user, "id"), "information_data_id", num(item, "id"),
                "name", str(in, "name"), "rate", rate, "comment", str(in, "comment"), "created_at", BackendServer.now(), "is_confirmed", false);
        arr(item, "_pending_ratings").add(rating);
        return rating;
    }

    // ---- events ----

    private JsonObject event(Req r, long id) {
        JsonObject event = byId(arr(s.gadget(r, "events"), "items"), id);
        if (event == null) throw new ApiError(404, "not_found", "No event " + id);
        return event;
    }

    private JsonArray attendees(Req r, long eventId, String uuid) {
        JsonObject event = event(r, eventId);
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(event, "_attendees")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonObject group = null;
            for (JsonElement g : arr(event, "group_statuses")) if (String.valueOf(str(a, "status")).equals(str(g.getAsJsonObject(), "status"))) group = g.getAsJsonObject();
            a.addProperty("message", group == null ? null : str(group, "message"));
            a.addProperty("is_i", uuid != null && uuid.equals(str(a, "_uuid")));
            // A guest without an avatar still has a photo object, with no URLs (the app reads photo.original).
            if (!a.has("photo") || a.get("photo").isJsonNull()) a.add("photo", obj("original", null, "large", null, "small", null, "tablet", null));
            list.add(a);
        }
        return list;
    }

    /** Form fields: the event id (event_id or id), email, name and the device uuid. */
    private Object attend(Req r) {
        JsonObject form = r.json();
        String eventId = findStr(form, "event_id", "guestlist_data_id", "id");
        if (eventId == null) throw invalid("event_id", "can't be blank");
        JsonObject event = event(r, Long.parseLong(eventId));
        String email = findStr(form, "email");
        if (!BackendServer.isEmail(email)) throw invalid("email", "is invalid");
        String uuid = findStr(form, "uuid", "device_udid");
        for (JsonElement e : arr(event, "_attendees")) {
            if (email.equalsIgnoreCase(str(e.getAsJsonObject(), "email"))) throw invalid("email", "is already registered");
        }
        arr(event, "_attendees").add(obj("id", s.newId(), "email", email, "name", findStr(form, "name"), "_uuid", uuid,
                "status", bool(event, "auto_approve") ? "approved" : "new", "photo", null));
        return null;
    }

    /** id is the event, uuid the device: the guest statuses of the event, "is_i" marking this device's own. */
    private Object guestStatus(Req r) {
        return attendees(r, Long.parseLong(r.q("id")), r.q("uuid"));
    }

    private Object refuse(Req r) {
        JsonObject event = event(r, num(r.json(), "id"));
        String uuid = str(r.json(), "uuid");
        for (Iterator<JsonElement> it = arr(event, "_attendees").iterator(); it.hasNext(); ) {
            JsonObject a = it.next().getAsJsonObject();
            if (uuid != null && uuid.equals(str(a, "_uuid"))) {
                a.addProperty("status", "refused");
                return obj("id", num(a, "id"), "status", "refused");
            }
        }
        throw new ApiError(404, "not_found", "This device is not on the guest list");
    }

    /** Team members create and edit events (guest lists); a multipart body sets the photo. */
    private Object saveEvent(Req r, JsonObject existing) {
        JsonObject gadget = s.gadget(r, "events");
        JsonObject user = s.requireUser(r);
        if (!bool(user, "is_team_member")) throw new ApiError(403, "forbidden", "Only team members can edit events");
        JsonObject event = existing;
        if (r.contentType.startsWith("multipart/")) {
            String url = FeedHandlers.storeUpload(s, r.part("widget_guestlist_data[photo]"));
            event.add("photo", obj("original", url, "large", url, "small", url, "tablet", url));
            BackendServer.touch(gadget);
            return event;
        }
        JsonElement dataEl = find(r.json(), "widget_guestlist_data");
        JsonObject in = dataEl != null && dataEl.isJsonObject() ? dataEl.getAsJsonObject() : r.json();
        if (event == null) {
            if (str(in, "name") == null) throw invalid("name", "can't be blank");
            event = obj("id", s.newId(), "attends_count", 0, "participants_count", 0, "auto_approve", true, "photo", null,
                    "group_statuses", new JsonArray());
            arr(gadget, "items").add(event);
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) if (!"id".equals(e.getKey())) event.add(e.getKey(), e.getValue());
        BackendServer.touch(gadget);
        return event;
    }
}
