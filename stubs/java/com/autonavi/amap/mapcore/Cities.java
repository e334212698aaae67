// Part of the AMap stand-in, not an AMap class: the city list that answers in place of AMap's servers.
// It is the app's assets/provincesy.json; location, geocoding and POI search use it to turn points and names into
// places.
package com.autonavi.amap.mapcore;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

public final class Cities {
    private static final String PROVINCES = "11北京市,12天津市,13河北省,14山西省,15内蒙古自治区,21辽宁省,22吉林省,"
            + "23黑龙江省,31上海市,32江苏省,33浙江省,34安徽省,35福建省,36江西省,37山东省,41河南省,42湖北省,43湖南省,"
            + "44广东省,45广西壮族自治区,46海南省,50重庆市,51四川省,52贵州省,53云南省,54西藏自治区,61陕西省,62甘肃省,"
            + "63青海省,64宁夏回族自治区,65新疆维吾尔自治区,71台湾省,81香港特别行政区,82澳门特别行政区";
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private static List<Cities> all;

    /** id is the adcode. */
    public final String id, name, shortName;
    public final double lat, lng;

    private Cities(JSONObject o) {
        id = o.optString("id");
        name = o.optString("name");
        shortName = o.optString("short_name", name);
        lat = o.optDouble("lat");
        lng = o.optDouble("lng");
    }

    /** Every object in the file that has name, lat and lng is a place; duplicates (hot and by letter) count once. */
    private static synchronized List<Cities> all(Context context) {
        if (all == null) {
            all = new ArrayList<>();
            try (InputStream in = context.getAssets().open("provincesy.json")) {
                collect(new JSONTokener(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).nextValue(), new HashSet<>());
            } catch (Exception ignored) {
            }
        }
        return all;
    }

    private static void collect(Object v, Set<String> seen) {
        if (v instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) v).length(); i++) collect(((JSONArray) v).opt(i), seen);
        } else if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            if (o.has("name") && o.has("lat") && o.has("lng")) {
                Cities c = new Cities(o);
                if (!Double.isNaN(c.lat) && !Double.isNaN(c.lng) && seen.add(c.id + c.name)) all.add(c);
            }
            for (Iterator<String> k = o.keys(); k.hasNext(); ) collect(o.opt(k.next()), seen);
        }
    }

    /** The place whose centre is closest to the point, or null without city data. */
    public static Cities nearest(Context context, double lat, double lng) {
        Cities best = null;
        double bestD = Double.MAX_VALUE, cos = Math.cos(Math.toRadians(lat));
        for (Cities c : all(context)) {
            double dx = (c.lng - lng) * cos, dy = c.lat - lat, d = dx * dx + dy * dy;
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    /** The place named (name, short name or adcode) by the text, else the longest place name within it, else null. */
    public static Cities find(Context context, String text) {
        if (text == null || text.trim().isEmpty()) return null;
        Cities best = null;
        for (Cities c : all(context)) {
            if (text.equals(c.name) || text.equals(c.shortName) || text.equals(c.id)) return c;
            if (!c.shortName.isEmpty() && text.contains(c.shortName) && (best == null || c.name.length() > best.name.length())) best = c;
        }
        return best;
    }

    /** Province name from the adcode's first two digits. */
    public String province() {
        int i = id.length() < 2 ? -1 : PROVINCES.indexOf(id.substring(0, 2));
        if (i < 0) return name;
        int end = PROVINCES.indexOf(',', i);
        return PROVINCES.substring(i + 2, end < 0 ? PROVINCES.length() : end);
    }

    /** The point described from this city's centre, e.g. "北京中心东北方向1.2公里". */
    public String describe(double pLat, double pLng) {
        float d = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(pLat, pLng));
        if (d < 1) return shortName + "中心";
        double deg = Math.toDegrees(Math.atan2((pLng - lng) * Math.cos(Math.toRadians(lat)), pLat - lat));
        String dir = DIRECTIONS[(int) Math.round((deg + 360) / 45) % 8];
        return shortName + "中心" + dir + "方向" + (d < 1000 ? (int) d + "米" : String.format("%.1f公里", d / 1000));
    }

    /** A full address for the point: province, city (if different) and the description. */
    public String address(double pLat, double pLng) {
        String p = province();
        return p + (p.equals(name) ? "" : name) + describe(pLat, pLng);
    }
}
