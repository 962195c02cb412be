// Stand-in for the face SDK's event log levels (com.alipay.face.log.RecordLevel), part of a face
// verification SDK not reachable here.
package com.alipay.face.log;

public enum RecordLevel {
    LOG_INFO,
    LOG_ERROR
}
