package org.fenlario.header.core;

/**
 * Stand-in for the absent server core: handed to each item of a While; done() ends the item,
 * allDone() ends the whole While early.
 */
public interface WhileCompletion extends AsyncBackup {
    void done();

    void allDone();
}
