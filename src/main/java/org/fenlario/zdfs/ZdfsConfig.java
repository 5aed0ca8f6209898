package org.fenlario.zdfs;

/**
 * What a ping found of a zdfs; PingZdfsReply carries it.
 */
public class ZdfsConfig {
}
