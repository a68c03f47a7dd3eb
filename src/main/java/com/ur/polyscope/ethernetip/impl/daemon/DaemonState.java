package com.ur.polyscope.ethernetip.impl.daemon;

/**
 * States of the daemon service
 */
public enum DaemonState {
  RUNNING,STOPPED,ERROR
}
