/*
 * Holds a response's content stream, length, type and a HeaderMap of headers for subclasses such
 * as RetryContext. close() closes the stream and clears the field, so a second close does nothing.
 * setHeaders copies entries into the existing map instead of swapping the reference, recreating
 * the map first if the field was null.
 */
package app.transfer;

import collection.HeaderMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public abstract class HttpResult {
    public InputStream content;
    public long contentLength;
    public String contentType;
    public Map headers = new HeaderMap();

    public void addHeader(String name, String value) {
        this.headers.put(name, value);
    }

    public void close() throws IOException {
        InputStream inputStream = this.content;
        if (inputStream != null) {
            inputStream.close();
            this.content = null;
        }
    }

    public InputStream getContent() {
        return this.content;
    }

    public long getContentLength() {
        return this.contentLength;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContent(InputStream inputStream) {
        this.content = inputStream;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setHeaders(Map map) {
        if (this.headers == null) {
            this.headers = new HeaderMap();
        }
        Map current = this.headers;
        if (current != null && current.size() > 0) {
            this.headers.clear();
        }
        this.headers.putAll(map);
    }
}
