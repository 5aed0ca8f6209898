package org.fenlario.core.host;

/**
 * Stand-in for the absent server core: the start command. Boots the server with every joined
 * part and keeps running until stopped.
 */
public class Start {
    public static void main(String[] args) throws InterruptedException {
        Boot.boot();
        Thread.currentThread().join();
    }
}
