/*
 * Plain holder of a backend answer's status code, message and typed payload; CommonHandleResult
 * reads all three fields.
 */
package com.mimeren.cti.cpc_network;

/**
 * Envelope of every backend answer: code 200 carries data, any other code an error message.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
