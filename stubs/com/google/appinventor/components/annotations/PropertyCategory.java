// Stand-in for the component runtime's annotations that the ad components are compiled against.
package com.google.appinventor.components.annotations;

public enum PropertyCategory {
  BEHAVIOR
}
