package org.fenlario.core.host;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the absent server core: in a part's bean file, an agent path whose stand-in
 * answer adds fields to the command's own fields (such as a capacity or a list the real agent
 * would report). answer gives fixed JSON fields; values gives text fields and files the content
 * of files on this machine (base64Files the same, Base64-encoded), each written as a pattern in
 * which {name} stands for the command's field of that name, such as "{srcPath}/app.json". A file
 * that does not exist adds nothing. The fields given here come after the default "success": true,
 * so an answer may report a failure.
 */
public class AgentPath {
    private String path;
    private String answer = "{}";
    private Map<String, String> values = new HashMap<>();
    private Map<String, String> files = new HashMap<>();
    private Map<String, String> base64Files = new HashMap<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
    }

    public Map<String, String> getFiles() {
        return files;
    }

    public void setFiles(Map<String, String> files) {
        this.files = files;
    }

    public Map<String, String> getBase64Files() {
        return base64Files;
    }

    public void setBase64Files(Map<String, String> base64Files) {
        this.base64Files = base64Files;
    }
}
