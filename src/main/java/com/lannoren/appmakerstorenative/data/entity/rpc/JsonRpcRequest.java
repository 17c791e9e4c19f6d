/*
 * Built from a method name, then given an id and named parameters through the setters. The fields
 * are private and have no getters, so they are only read by serializing the object.
 */
package com.lannoren.appmakerstorenative.data.entity.rpc;

import java.util.Map;

/**
 * A JSON-RPC 2.0 call with named parameters, e.g. {"jsonrpc": "2.0", "method": "register",
 * "params": {...}, "id": 17}.
 */
public class JsonRpcRequest {

    /**
     * A constant that is serialized along with the other fields.
     */
    private final String jsonrpc = "2.0";
    private String method;
    private Map<String, String> params;
    private int id;

    public JsonRpcRequest(String method) {
        this.method = method;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
