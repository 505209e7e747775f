// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.ConsultSource): the page a customer-service chat is opened from.
package com.qiyukf.unicorn.api;

import java.io.Serializable;

public class ConsultSource implements Serializable {
    public String uri;
    public String title;
    public String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
