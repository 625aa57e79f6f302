/*
 * Turns an Exception into a JSON object for the "error" property, with its message, canonical
 * class name and full printed stack trace. The exception has to be set through setValue before
 * getValue is read; when it is missing, a required property throws and an optional one yields
 * null.
 */
package com.elrorel.kik.analytics.properties;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionProperty extends Property {

    private static final String EXCEPTION_CLASS = "class";

    private static final String EXCEPTION_MESSAGE = "message";

    private static final String EXCEPTION_STACKTRACE = "stacktrace";

    private Exception mException;

    protected ExceptionProperty(boolean required) {
        super("error", required);
    }

    @Override
    public boolean isValid() {
        // An optional property is always valid; a required one is valid only after a non-null
        // exception has been set.
        return !mRequired || mException != null;
    }

    public void setValue(Exception value) {
        mException = value;
    }

    @Override
    public JsonElement getValue() throws PropertyValueMissingException {
        JsonObject result = null;

        if (mException == null) {

            if (mRequired) {
                throw new PropertyValueMissingException(mName);
            } else {
                result = null;
            }

        } else {

            result = new JsonObject();
            // Gson's addProperty stores a JsonNull when getMessage returns null, so the message
            // key is written even for exceptions that have no message.
            result.addProperty(EXCEPTION_MESSAGE, mException.getMessage());
            result.add(EXCEPTION_CLASS,
                    new JsonPrimitive(mException.getClass().getCanonicalName()));
            result.add(EXCEPTION_STACKTRACE, new JsonPrimitive(stacktraceToString(mException)));
        }

        return result;
    }

    /**
     * printStackTrace writes the trace, including any causes, into an in-memory writer, so the
     * whole multi-line text ends up in one JSON string.
     */
    private String stacktraceToString(Exception e) {
        StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

}
