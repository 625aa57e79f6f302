/*
 * Ignores its input and returns ContentMessageViewModel.sameRequest for the request captured at
 * creation, so each instance serves a single request.
 */
package lynx.stock.chat.vm.messaging;

import lynx.stock.net.http.HttpRequest;

final class HttpRequestMapper implements rx.functions.Func1 {
	private final HttpRequest request;

	private HttpRequestMapper(HttpRequest request) {
		this.request = request;
	}

	public static rx.functions.Func1 create(HttpRequest request) {
		return new HttpRequestMapper(request);
	}

	@Override
	public Object call(Object prevResult) {
		return ContentMessageViewModel.sameRequest(request);
	}
}
