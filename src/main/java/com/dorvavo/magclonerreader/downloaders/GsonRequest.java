/*
 * Volley GET request that decodes the body as UTF-8 and parses it with Gson into the given class.
 */
package com.dorvavo.magclonerreader.downloaders;

import com.android.volley.*;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.*;

import java.nio.charset.StandardCharsets;

public class GsonRequest<T> extends JsonRequest<T> {
	private final Class<T> mClass;

	public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, null, listener, errorListener);
		mClass = clazz;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The null cache entry keeps answers out of Volley's cache.
			return Response.success(new Gson().fromJson(new String(response.data, StandardCharsets.UTF_8), mClass), null);
		} catch (JsonParseException e) {
			// Bad JSON, such as a body of x, becomes a ParseError for the error listener.
			return Response.error(new ParseError(e));
		}
	}
}
