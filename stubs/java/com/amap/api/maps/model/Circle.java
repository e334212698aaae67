// Stand-in for AMap's Circle (the map SDK can't run here): the app imports the type but draws no circles.
package com.amap.api.maps.model;

public class Circle {
}
