package com.midenix.peanut.util;

import io.socket.client.Socket;

/**
 * The one socket.io connection of the process; IMConnect opens and closes it.
 */
public class Global {
    public static Socket socket;
}
