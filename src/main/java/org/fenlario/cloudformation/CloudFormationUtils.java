package org.fenlario.cloudformation;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.fenlario.header.message.APICreateMessage;
import org.fenlario.tag.PatternedSystemTag;

/**
 * Helpers on the API messages a stack sends and their answers.
 */
public class CloudFormationUtils {
    private static final Gson gson = new Gson();

    /**
     * The uuid of the resource a create message made: the uuid of its answer's inventory, else
     * the resource uuid the message asked for.
     */
    public static String getResourceUuid(Object msg, Object reply) {
        JsonElement answer = reply == null ? null : gson.toJsonTree(reply);
        JsonElement inventory = answer != null && answer.isJsonObject() ? answer.getAsJsonObject().get("inventory") : null;
        if (inventory != null && inventory.isJsonObject() && inventory.getAsJsonObject().has("uuid")) {
            return inventory.getAsJsonObject().get("uuid").getAsString();
        }
        return msg instanceof APICreateMessage ? ((APICreateMessage) msg).getResourceUuid() : null;
    }

    /**
     * Puts the tag on the resource a message made, if it made one.
     */
    public static void attachSystemTagToResources(Object msg, Object reply, PatternedSystemTag tag) {
        String uuid = getResourceUuid(msg, reply);
        if (uuid != null) {
            tag.createInherentTag(uuid);
        }
    }
}
