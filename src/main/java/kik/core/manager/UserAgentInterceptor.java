/*
 * Sets a User-Agent header from DeviceUtils on every outgoing request before passing it down the
 * chain.
 */
package kik.core.manager;

import java.io.IOException;

import lynx.stock.util.DeviceUtils;

import okhttp3.Interceptor;
import okhttp3.Response;

final class UserAgentInterceptor implements Interceptor
{

	@Override
	public final Response intercept(Chain chain)
			throws IOException
	{
		// header() replaces any existing value rather than adding one, and newBuilder leaves the
		// original request untouched.
		return chain.proceed(chain.request().newBuilder().header("User-Agent", DeviceUtils.getUserAgent("")).build());
	}

	static private final UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

	private UserAgentInterceptor() {}

	public static Interceptor getInstance()
	{
		return INSTANCE;
	}
}
