/*
 * Stand-in for the platform's message service: it logs each message that it is handed
 * (receiver and subject) instead of delivering it.
 */
package com.branovik.message.server;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MessageServiceStub {
    private static final Logger LOG = LoggerFactory.getLogger(MessageServiceStub.class);

    public void send(String receiver, String subject) {
        LOG.info("message to {}: {}", receiver, subject);
    }
}
