// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime.errors;

/** An error of the blocks, with its kind as the title of the alert that shows it. */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
