package com.androidnetworking.common;

/** Stand-in for Fast Android Networking's Priority. */
public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
