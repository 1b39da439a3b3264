package com.dorrotor.base_lib.jsbridge.bean;

/**
 * What the H5 page sends with "fetchEarlyCertificate" (the certificate of the learning path). No
 * handler in the app reads a field of it.
 */
public class EarlyCertificateBean {
}
