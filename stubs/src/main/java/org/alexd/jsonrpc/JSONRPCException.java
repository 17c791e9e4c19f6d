// Stand-in for android-json-rpc's JSONRPCException: a failed call (network, HTTP status, bad reply or an error
// object returned by the server).
package org.alexd.jsonrpc;

public class JSONRPCException extends Exception {
    public JSONRPCException(String message) {
        super(message);
    }

    public JSONRPCException(String message, Throwable cause) {
        super(message, cause);
    }
}
