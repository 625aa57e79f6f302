package kik.core.xiphias;

import com.fenterex.events.EventMapper;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.google.gson.JsonObject;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import java.lang.reflect.Method;
import java.util.Base64;

import kik.core.interfaces.ICommunication;
import kik.core.net.outgoing.OutgoingRequest;

/**
 * A call of a method of a server service over the connection. The service and method are read
 * from the schema: the method of the request's file whose input is the request's type (or the
 * one named). The reply's bytes are read as that method's output type.
 */
public class RpcRequest<T extends Message> extends OutgoingRequest {
    private final Message request;
    private final String service;
    private final String method;
    private final Descriptors.Descriptor outputType;
    private RpcResponse<T> response;

    protected RpcRequest(Message request, String methodName, String id) {
        super(id);
        this.request = request;
        Descriptors.Descriptor input = descriptorOf(request);
        Descriptors.MethodDescriptor found = findMethod(input);
        if (found != null) {
            this.service = found.getService().getFullName();
            this.method = methodName != null ? methodName : found.getName();
            this.outputType = found.getOutputType();
        } else {
            // a schema without a service: the method is named by the request, the output is
            // the file's message of the same name ending in Response
            String name = input.getName().replaceAll("Request$", "");
            this.service = input.getFile().getPackage();
            this.method = methodName != null ? methodName : name;
            this.outputType = input.getFile().findMessageTypeByName(name + "Response");
            if (outputType == null) {
                throw new IllegalArgumentException("no service method takes " + input.getFullName());
            }
        }
    }

    /**
     * The request's type from its class's static getDescriptor(): some generated classes carry no
     * reflection tables, and getDescriptorForType() fails on them.
     */
    private static Descriptors.Descriptor descriptorOf(Message request) {
        try {
            return (Descriptors.Descriptor) request.getClass().getMethod("getDescriptor").invoke(null);
        } catch (ReflectiveOperationException e) {
            return request.getDescriptorForType();
        }
    }

    /** A call of the method that takes this request. */
    public static RpcRequest create(Message request) {
        return new RpcRequest(request, null, null);
    }

    /** The same, sent under the given id. */
    public static RpcRequest create(Message request, String requestId) {
        return new RpcRequest(request, null, requestId);
    }

    /** A call of the named method, with the output of the method that takes this request. */
    public static RpcRequest createForMethod(Message request, String methodName) {
        return new RpcRequest(request, methodName, null);
    }

    /** Sends the call; the promise resolves with its RpcResponse or fails with the StanzaException. */
    public Promise<RpcResponse<T>> send(ICommunication communication) {
        return Promises.map(communication.sendPacket(this), new EventMapper<OutgoingRequest, RpcResponse<T>>() {
            @Override
            public RpcResponse<T> map(OutgoingRequest value) {
                return ((RpcRequest<T>) value).getResponse();
            }
        });
    }

    @Override
    public String getOperation() {
        return "rpc";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("service", service);
        out.addProperty("method", method);
        out.addProperty("type", descriptorOf(request).getFullName());
        out.addProperty("requestClass", request.getClass().getName());
        out.addProperty("responseClass", responseClassName());
        out.addProperty("body", Base64.getEncoder().encodeToString(request.toByteArray()));
    }

    @Override
    protected void parseResponse(JsonObject in) {
        String body = str(in, "body");
        byte[] bytes = body == null ? new byte[0] : Base64.getDecoder().decode(body);
        try {
            Class<?> type = Class.forName(responseClassName(), true, request.getClass().getClassLoader());
            Object message;
            try {
                Method parse = type.getMethod("parseFrom", byte[].class);
                message = parse.invoke(null, (Object) bytes);
            } catch (NoSuchMethodException e) {
                // some generated classes have only their static parser()
                message = ((com.google.protobuf.Parser<?>) type.getMethod("parser").invoke(null)).parseFrom(bytes);
            }
            response = new RpcResponse<T>(getId(), (T) message);
        } catch (ReflectiveOperationException | com.google.protobuf.InvalidProtocolBufferException e) {
            throw new IllegalStateException("cannot read " + outputType.getFullName(), e);
        }
    }

    public Message getRequest() {
        return request;
    }

    public String getService() {
        return service;
    }

    public String getMethod() {
        return method;
    }

    public RpcResponse<T> getResponse() {
        return response;
    }

    private static Descriptors.MethodDescriptor findMethod(Descriptors.Descriptor input) {
        for (Descriptors.ServiceDescriptor s : input.getFile().getServices()) {
            for (Descriptors.MethodDescriptor m : s.getMethods()) {
                if (m.getInputType() == input) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * The generated class of the output type: beside the request's class when both are top-level
     * types of one file (the java options some files carry name another package), else from the
     * file's java options.
     */
    private String responseClassName() {
        Descriptors.Descriptor input = descriptorOf(request);
        if (outputType.getFile() == input.getFile() && input.getContainingType() == null
                && outputType.getContainingType() == null) {
            String name = request.getClass().getName();
            return name.substring(0, name.length() - input.getName().length()) + outputType.getName();
        }
        return javaClassName(outputType);
    }

    /** The generated class of a message type, from its file's java options. */
    static String javaClassName(Descriptors.Descriptor type) {
        Descriptors.FileDescriptor file = type.getFile();
        String pkg = file.getOptions().hasJavaPackage() ? file.getOptions().getJavaPackage() : file.getPackage();
        StringBuilder nested = new StringBuilder(type.getName());
        for (Descriptors.Descriptor outer = type.getContainingType(); outer != null; outer = outer.getContainingType()) {
            nested.insert(0, outer.getName() + "$");
        }
        String prefix = pkg.isEmpty() ? "" : pkg + ".";
        if (file.getOptions().getJavaMultipleFiles()) {
            return prefix + nested;
        }
        return prefix + outerClassName(file) + "$" + nested;
    }

    private static String outerClassName(Descriptors.FileDescriptor file) {
        if (file.getOptions().hasJavaOuterClassname()) {
            return file.getOptions().getJavaOuterClassname();
        }
        String name = file.getName();
        name = name.substring(name.lastIndexOf('/') + 1).replace(".proto", "");
        StringBuilder out = new StringBuilder();
        boolean upper = true;
        for (char c : name.toCharArray()) {
            if (c == '_' || c == '-' || c == '.') {
                upper = true;
            } else {
                out.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        for (Descriptors.Descriptor t : file.getMessageTypes()) {
            if (t.getName().equals(out.toString())) {
                out.append("OuterClass");
                break;
            }
        }
        return out.toString();
    }
}
