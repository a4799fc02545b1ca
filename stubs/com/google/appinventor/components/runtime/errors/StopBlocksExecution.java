// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime.errors;

/** Ends the running event handler without an error. */
public class StopBlocksExecution extends RuntimeException {
}
