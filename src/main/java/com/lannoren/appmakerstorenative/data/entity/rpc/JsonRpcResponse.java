package com.lannoren.appmakerstorenative.data.entity.rpc;

/**
 * A JSON-RPC 2.0 answer. The push registration only needs the call to succeed, so its fields are
 * not read.
 */
public class JsonRpcResponse {
}
