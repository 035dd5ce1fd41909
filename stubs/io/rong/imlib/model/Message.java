// Stand-in for the RongCloud SDK's Message: a message received over the RongCloud connection.
package io.rong.imlib.model;

public class Message {

    private String content;

    public Message(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
