/*
 * Carries a service name, a method name and a payload string, which the parameter name describes
 * as JSON text. All three are fixed at construction, in an attachment kept out of history that
 * does not notify.
 */
package kik.core.datatypes.messageExtensions;

public class XiphiasMobileRemoteCallAttachment extends MessageAttachment {
    private final String _service;
    private final String _method;
    private final String _payload;

    public XiphiasMobileRemoteCallAttachment(String service, String method, String payloadAsJsonString) {
        super(false, false);
        _service = service;
        _method = method;
        _payload = payloadAsJsonString;
    }

    public String getService() {
        return _service;
    }

    public String getMethod() {
        return _method;
    }

    public String getPayload() {
        return _payload;
    }
}
