package org.fenlario.tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the absent server core: a system tag whose text holds {token} values, such as
 * "expireInterval::{expireInterval}".
 */
public class PatternedSystemTag extends SystemTag {
    private static final Pattern TOKEN = Pattern.compile("\\{([^}]+)}");
    private final Pattern pattern;
    private final List<String> tokens = new ArrayList<>();

    public PatternedSystemTag(String tagFormat, Class<?> resourceClass) {
        super(tagFormat, resourceClass);
        Matcher m = TOKEN.matcher(tagFormat);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(tagFormat.substring(last, m.start()))).append("(.+?)");
            tokens.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(tagFormat.substring(last)));
        pattern = Pattern.compile(regex.toString());
    }

    @Override
    public boolean isMatch(String tag) {
        return tag != null && pattern.matcher(tag).matches();
    }

    public String getTokenByTag(String tag, String token) {
        Matcher m = pattern.matcher(tag);
        int i = tokens.indexOf(token);
        return m.matches() && i >= 0 ? m.group(i + 1) : null;
    }

    public String getTokenByResourceUuid(String resourceUuid, String token) {
        String tag = getTag(resourceUuid);
        return tag == null ? null : getTokenByTag(tag, token);
    }

    /**
     * The token of the tag on the resource, looked up among the tags of resources of that class.
     */
    public String getTokenByResourceUuid(String resourceUuid, Class<?> resourceClass, String token) {
        for (org.fenlario.header.tag.SystemTagVO t : rows(resourceUuid)) {
            if (resourceClass.getSimpleName().equals(t.getResourceType())) {
                return getTokenByTag(t.getTag(), token);
            }
        }
        return null;
    }

    public String instantiateTag(Map tokenValues) {
        String tag = tagFormat;
        for (String t : tokens) {
            Object v = tokenValues.get(t);
            tag = tag.replace("{" + t + "}", v == null ? "" : v.toString());
        }
        return tag;
    }

    public void createInherentTag(String resourceUuid, Map tokenValues) {
        SystemTagCreator creator = newSystemTagCreator(resourceUuid);
        creator.inherent = true;
        creator.setTagByTokens(tokenValues);
        creator.create();
    }

    public void createInherentTag(String resourceUuid) {
        SystemTagCreator creator = newSystemTagCreator(resourceUuid);
        creator.inherent = true;
        creator.create();
    }
}
