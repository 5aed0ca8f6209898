package org.fenlario.header;

import org.fenlario.header.message.Message;

/**
 * Stand-in for the absent server core: a component that takes messages from the bus under its id.
 */
public interface Service extends Component {
    void handleMessage(Message msg);

    String getId();
}
