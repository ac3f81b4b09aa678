/*
 * A single shared counter hands out ids that rise from 1. AtomicInteger keeps them distinct across
 * threads. The count starts again in each new process.
 */
package com.talvonix.base.data.model.local;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out a new id for each posted notification, so none replaces another.
 */
public final class NotificationIds {

    public static final NotificationIds id = new NotificationIds();

    private final AtomicInteger lastId = new AtomicInteger();

    public int getId() {
        return lastId.incrementAndGet();
    }
}
