package net;

// HTTP methods net.HttpClient sends.
public enum HttpMethod {
    GET,
    POST
}
