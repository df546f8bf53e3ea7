/*
 * Stand-in for the contacts server, which can't be had here: serves a file's JSON array of contacts
 * at /samparksetu over HTTP on this machine.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ContactsServer {

    public static HttpServer start(int port, Path file) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/samparksetu", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(8080, Path.of("stubs/contacts.json"));
    }
}
