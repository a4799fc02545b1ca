// Stand-in for the component runtime's annotations that the ad components are compiled against.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;

public @interface UsesActivities {
  ActivityElement[] activities();
}
