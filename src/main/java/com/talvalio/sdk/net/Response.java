/*
 * Abstract base for request listeners that adds nothing to BaseRequestListener.
 */
package com.talvalio.sdk.net;

public abstract class Response implements BaseRequestListener {
}
