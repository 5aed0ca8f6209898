package org.fenlario.core.host;

/**
 * Stand-in for the absent server core: in a part's bean file, an agent path whose stand-in
 * answer adds the given JSON fields to the command's own fields (such as a capacity or a list
 * the real agent would report).
 */
public class AgentPath {
    private String path;
    private String answer = "{}";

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
}
