// Stands in for protobuf's enum verifier (obfuscated com.google.protobuf.z_2).
package com.google.protobuf;

public interface z_2 {
    boolean isValid(Object value);
}
