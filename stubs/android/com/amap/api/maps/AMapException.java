// Stand-in for the AMap SDK (com.amap.api): no map renderer is rebuilt. The map draws nothing and keeps what is handed to it.
package com.amap.api.maps;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
