/*
 * Creates analytics event builders at runtime as dynamic proxies over a builder interface, with
 * one EventInvocationHandler per proxy holding its state. At construction the handler registers an
 * EventName property, then one Property object per class named by @Properties or @PropertySetter
 * on the interface and its parents. Each annotated setter call on the proxy is forwarded, by
 * matching parameter types, to a method of its Property and returns the proxy for chaining.
 * Calling create() checks that every property is valid and wraps their values in a JSON root with
 * payload and type sections, then builds the AnalyticsEvent through its private constructor.
 */
package com.elrorel.kik.analytics;

import com.google.gson.JsonObject;
import com.elrorel.kik.analytics.annotations.Properties;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;
import com.elrorel.kik.analytics.properties.common.EventName;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides a <class>AnalyticsEvent.Builder</class> instance from existing definition.
 */
public class BuilderGenerator {
    
    /**
     * Keys of the JSON root built in createEvent: "payload" holds the property values, and "type"
     * holds group_name, event_name and group_version.
     */
    public static final String PAYLOAD = "payload";
    public static final String TYPE = "type";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_VERSION = "group_version";
    public static final String EVENT_NAME = "event_name";
    
    
    /**
     * Fixed values written into the type section of every event. The version is a JSON string, not
     * a number.
     */
    private static final String RKIK_GROUP_NAME = "rkik";
    private static final String RKIK_GROUP_VERISON = "1";

    /**
     * Generates a new builder for the given event name using the provided interface.
     */
    public static <T extends AnalyticsEvent.Builder> T generate(String eventName, Class<T> builderInterface) {
        // java.lang.reflect.Proxy can only implement interfaces, so a class is rejected here
        // before any reflection work starts.
        if (!builderInterface.isInterface()) {
            throw new IllegalArgumentException("Can only create AnalyticsEvent.Builder for interfaces");
        }
        
        // The handler is built first because the proxy needs it. The proxy is then stored back
        // into the handler so setter calls can return it; without that assignment every chained
        // setter would return null.
        EventInvocationHandler invocationHandler = new EventInvocationHandler(eventName, builderInterface);
        T builder = (T) Proxy.newProxyInstance(builderInterface.getClassLoader(), new Class[] { builderInterface },
                invocationHandler);
        invocationHandler.eventBuilder = builder;
        return builder;
    }

    /**
     * Holds all per-builder state. Its properties map keeps one Property per class, and the same
     * Property objects are read again on each create() call, so values persist across repeated
     * creates.
     */
    private static final class EventInvocationHandler implements InvocationHandler {

        private final String eventName;
        /**
         * Keyed by fully qualified class name. Each class appears at most once, and the first
         * registration wins.
         */
        private final Map<String, Property> properties;
        /**
         * The proxy this handler serves, set by generate right after the proxy is created and
         * returned from every setter call.
         */
        private AnalyticsEvent.Builder eventBuilder;

        /**
         * Creates a new builder for the given event name and builder interface
         */
        EventInvocationHandler(final String eventName, Class builderClass) {
            this.eventName = eventName;
            this.properties = new HashMap<String, Property>();
            
            Constructor<EventName> eventNameCtor;
            try {
                // EventName is built through its String constructor and registered before any
                // annotation is read. If EventName is also listed by an annotation, addProperty
                // then skips it, and this name-carrying instance is kept.
                eventNameCtor = EventName.class.getDeclaredConstructor(String.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException("failed to find EventName ctor");
            }
            eventNameCtor.setAccessible(true);
            try {
                EventName eventNameProperty = eventNameCtor.newInstance(this.eventName);
                this.properties.put(EventName.class.getName(), eventNameProperty);
            } catch (InstantiationException e) {
                throw new IllegalStateException("failed to create EventName");
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("failed to create EventName");
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("failed to create EventName");
            }
            // Runs in the constructor, so every Property exists before the first setter call or
            // create() on the proxy.
            registerAnnotatedProperties(builderClass);

        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Stays null for any interface method that matches none of the branches below, such as
            // an unannotated method.
            Object result = null;
            // Dispatch ignores parameters, so any interface method named toString, create,
            // eventName, hashCode or equals is handled here.
            if (method.getName().equals("toString")) {
                result = "EventBuilder";
            } else if (method.getName().equals("create")) {
                result = createEvent();
            } else if (method.getName().equals("eventName")) {
                result = this.eventName;
            } else if (method.getName().equals("hashCode")) {
                // Consistent with equals, which compares event names only.
                result = this.eventName != null ? this.eventName.hashCode() : 0;
            } else if (method.getName().equals("equals")) {
                // Two builders are equal when the other is an AnalyticsEvent.Builder reporting the
                // same event name, whatever property values each holds. For example, two
                // APP_LAUNCH builders compare equal.
                result = Boolean.FALSE;
                if (this.eventName != null && args != null && args.length > 0 && args[0] instanceof AnalyticsEvent.Builder) {
                    AnalyticsEvent.Builder other = (AnalyticsEvent.Builder)args[0];
                    String otherEventName = other.eventName();
                    if (this.eventName.equals(otherEventName)) {
                        result = Boolean.TRUE;
                    }
                }
            } else if (method.isAnnotationPresent(PropertySetter.class)) {
                // The annotation's property class decides which Property object receives the call.
                // The method invoked on it is chosen by parameter types alone, not by name.
                PropertySetter annotation = method.getAnnotation(PropertySetter.class);
                Class<? extends Property> propertyClass = annotation.value();
                
                // get all the methods from the properties class
                // and look for matching method
                Type[] parameterTypes = method.getGenericParameterTypes();

                // The variable now holds the matched Property method instead of the interface
                // method; null means no candidate matched.
                method = null;
                Method[] allMethods = propertyClass.getMethods();
                // Each matching candidate overwrites the previous one, so if several public
                // methods share the parameter list, the choice follows getMethods order. The JDK
                // does not specify that order.
                for (Method candidate : allMethods) {
                    Type[] candidateParameterTypes = candidate.getGenericParameterTypes();
                    boolean isCandidate;
                    if (parameterTypes.length != candidateParameterTypes.length) {
                        isCandidate = false;
                    } else {
                        isCandidate = true;
                        for (int i=0; i<parameterTypes.length; i++) {
                            // Generic types are compared exactly, so int and Integer differ, as do
                            // List<String> and List<Integer>. A setter taking int only matches a
                            // Property method taking int.
                            if (!parameterTypes[i].equals(candidateParameterTypes[i])) {
                                isCandidate = false;
                                break;
                            }
                        }
                    }
                    if (isCandidate) {
                        method = candidate;
                    }
                }
                if (method == null) {
                    throw new IllegalStateException("can not find method to invoke");
                }
                
                // Present for any setter on the registered interface hierarchy, because
                // registerAnnotatedProperties added a Property for every @PropertySetter it found.
                Property property = this.properties.get(propertyClass.getName());
                if (property == null) {
                    throw new IllegalStateException("can not find annotated property");
                }
                
                try {
                    // The arguments pass through unchanged, and the Property method's return value
                    // is discarded.
                    method.invoke(property, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("failed to invoke method: " + e.getMessage());
                } catch (InvocationTargetException e) {
                    // The Property method's own exception is unwrapped and attached as the cause,
                    // so the real reason, such as a rejected value, stays visible.
                    throw new IllegalStateException("failed to invoke method: " + e.getCause(), e.getCause());
                }

                // Returning the proxy lets calls chain, e.g.
                // builder().notificationType(t).notificationId(id).
                result = this.eventBuilder;
            }
            return result;
        }
        
        private void registerAnnotatedProperties(Class type) {
            // add all the properties in the @Properties annotation. these are required
            if (type.isAnnotationPresent(Properties.class)) {
                Properties propertiesAnnotation = (Properties)type.getAnnotation(Properties.class);
                Class[] properties = propertiesAnnotation.value();
                for (Class property : properties) {
                    addProperty(property, true);
                }
            }

            // add properties from @PropertySetter methods, required as the annotation says
            Method[] methods = type.getMethods();
            for (Method method : methods) {
                if (method.isAnnotationPresent(PropertySetter.class)) {
                    PropertySetter setterAnnotation = method.getAnnotation(PropertySetter.class);
                    addProperty(setterAnnotation.value(), setterAnnotation.required());
                }
            }
            
            // recurse to go over parents
            Class[] parents = type.getInterfaces();
            for (Class parent : parents) {
                registerAnnotatedProperties(parent);
            }
        }
        
        /**
         * Each property class needs a constructor taking a single boolean, the required flag.
         * setAccessible lets that constructor be private.
         */
        private void addProperty(Class<? extends Property> propertyClass, boolean required) {
            String propertyClassName = propertyClass.getName();
            // A property listed both in @Properties and on a setter, or reached through two
            // parents, is created once, with the required flag from its first registration.
            if (this.properties.containsKey(propertyClassName)) {
                // already have this property. no need to have duplicates
                return;
            }

            try {
                Constructor<? extends Property> ctor = propertyClass.getDeclaredConstructor(boolean.class);
                ctor.setAccessible(true);
                this.properties.put(propertyClassName, ctor.newInstance(required));
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("can not find default ctor for property " + propertyClass.getSimpleName());
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("failed to instantiate property: " + propertyClassName, e.getCause());
            } catch (InstantiationException e) {
                throw new IllegalArgumentException("failed to instantiate property: " + propertyClassName, e.getCause());
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException("failed to instantiate property: " + propertyClassName, e.getCause());
            }
        }
        
        /**
         * Properties are read in HashMap order, so when several are invalid, which name the
         * exception reports is not fixed. No event is built unless every property passes isValid.
         */
        private AnalyticsEvent createEvent() throws PropertyValueMissingException {
            JsonObject propertiesJson = new JsonObject();
            for (Property property : this.properties.values()) {
                if (!property.isValid()) {
                    throw new PropertyValueMissingException(property.getName());
                }
                // Each value goes into the payload under the property's own name, e.g.
                // payload.event_name for the EventName property.
                propertiesJson.add(property.getName(), property.getValue());
            }
            
            Constructor<AnalyticsEvent> eventCtor;
            try {
                eventCtor = AnalyticsEvent.class.getDeclaredConstructor(String.class, JsonObject.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException("Can not find AnalyticsEvent ctor");
            }
            eventCtor.setAccessible(true);


            try {
                // Resulting shape:
                // {"payload":{...properties...},"type":{"group_name":"rkik","event_name":<name>,"group_version":"1"}}.
                JsonObject root = new JsonObject();
                root.add(PAYLOAD, propertiesJson);

                String eventName = this.eventName;
                JsonObject typeJson = new JsonObject();
                typeJson.addProperty(GROUP_NAME, RKIK_GROUP_NAME);
                typeJson.addProperty(EVENT_NAME, eventName);
                typeJson.addProperty(GROUP_VERSION, RKIK_GROUP_VERISON);
                root.add(TYPE, typeJson);

                // Uses the private constructor found above, passing both the name and the complete
                // root object.
                return eventCtor.newInstance(eventName, root);
            } catch (InstantiationException e) {
                throw new IllegalArgumentException("failed to instantiate event: " + e.getMessage());
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("failed to instantiate event: " + e.getMessage());
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException("failed to instantiate event: " + e.getMessage());
            }
        }
    }
}
