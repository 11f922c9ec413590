// Stand-in for the in-house RXTrace library's HTTP method.
package network;

public enum HttpMethod {
    POST
}
