// Stand-in for the component runtime's common constants that the ad components are compiled against.
package com.google.appinventor.components.common;

public enum ComponentCategory {
  ADVERTISING
}
