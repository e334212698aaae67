#!/bin/sh
# Android resources for Robolectric with Maven only (no Gradle, no SDK).
# Needs: apt-get install -y aapt android-framework-res unzip   (aapt also ships aapt2)
# Run by Maven (generate-sources) from the project dir, with the android-all jar as $1 and the build dir as $2,
# after maven-dependency-plugin copied every AAR to target/aar.
set -eu
command -v aapt2 >/dev/null || { echo "missing tools: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
ALL=$1 T=${2:-target} W=${2:-target}/android M=src/main/AndroidManifest.xml
FW=/usr/share/android-framework-res/framework-res.apk           # API 29
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $M | head -1)
RJ=$(find src/main/java -name R.java)                           # hand-written R classes: ids to keep
CFG=$T/test-classes/com/android/tools/test_config.properties    # read by Robolectric
if [ -f $CFG ] && [ -z "$(find src/main/res src/main/assets $M $RJ $T/aar "$0" -newer $CFG | head -1)" ]; then exit 0; fi
rm -rf $W && mkdir -p $W/ext/res/values $W/gen $W/aar $T/classes $(dirname $CFG)

# 1. API 30+ framework symbols (android:lStar, @android:color/system_*, ...) are missing from
#    Debian's API-29 framework-res.apk: add them, with their real ids from android-all's android.R,
#    as a small extra 'android' package (aapt/aapt2 cannot read android-all's own resources.arsc).
aapt dump resources $FW | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' | tr . _ > $W/fw.txt
javap -constants -cp "$ALL" $(for t in attr color dimen drawable id string bool integer style; do echo "android.R\$$t"; done) |
awk 'NR == FNR { have[$1 " " $2]; next }
  /^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t); next }
  $4 == "int" && $6 == "=" && !((t " " $5) in have) { n = $5; v = $7 + 0; if (t == "style") gsub(/_/, ".", n)
    d["attr"] = "<attr name=\"%s\"/>"; d["id"] = "<item type=\"id\" name=\"%s\"/>"; d["style"] = "<style name=\"%s\" parent=\"\"/>"
    d["color"] = d["drawable"] = "<" t " name=\"%s\">#0000</" t ">"; d["dimen"] = "<dimen name=\"%s\">0dp</dimen>"
    d["string"] = "<string name=\"%s\"/>"; d["bool"] = "<bool name=\"%s\">false</bool>"; d["integer"] = "<integer name=\"%s\">0</integer>"
    printf d[t] "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", n, t, n, v }
  BEGIN { print "<resources>" } END { print "</resources>" }' $W/fw.txt - > $W/ext/res/values/values.xml
echo '<manifest package="android"/>' > $W/ext/AndroidManifest.xml
aapt package -x -M $W/ext/AndroidManifest.xml -S $W/ext/res -F $W/android-ext.apk

# 2. AARs: classes.jar (+ libs/*.jar) into target/classes; res/ compiled for linking.
pkgs= libs=
for a in $T/aar/*.aar; do
  d=$W/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $T/classes; done
  [ -d $d/res ] || continue
  if grep -qs '<macro ' $d/res/values/values.xml; then   # <macro> (material 1.6+) is newer than this aapt2: inline it
    sed -n 's|.*<macro name="\([^"]*\)">\(.*\)</macro>.*|s#@macro/\1\\([<"]\\)#\2\\1#g|p' $d/res/values/values.xml > $d/macros.sed
    sed -i '/<macro /d' $d/res/values/values.xml
    find $d/res -name '*.xml' -exec sed -i -f $d/macros.sed -f $d/macros.sed {} +
  fi
  aapt2 compile --dir $d/res -o $d/res.zip
  libs="$libs -R $d/res.zip" pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done

# 3. Link app + library resources (app overlay last = wins), keeping the hand-written R ids (--stable-ids),
#    and generate R.java for every library package.
awk -v p=$PKG '/class [a-z_]+ *\{/ { match($0, /class [a-z_]+/); t = substr($0, RSTART + 6, RLENGTH - 6) }
  t != "styleable" && match($0, /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/) {
    split(substr($0, RSTART + 4, RLENGTH - 4), kv, / *= */)
    printf "%s:%s/%s = %s\n", p, t, kv[1], (kv[2] ~ /^0x/ ? kv[2] : sprintf("0x%08x", kv[2])) }' $RJ | sort -u > $W/stable-ids.txt
aapt2 compile --dir src/main/res -o $W/app.zip
aapt2 link -o $W/res.apk --manifest $M -I $FW -I $W/android-ext.apk --auto-add-overlay --non-final-ids -A src/main/assets \
  --stable-ids $W/stable-ids.txt --java $W/gen --extra-packages ${pkgs#:} $libs -R $W/app.zip
rm $W/gen/$(echo $PKG | tr . /)/R.java                         # the app keeps its hand-written R
javac -nowarn -encoding UTF-8 -d $T/classes $(find $W/gen -name R.java)

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$(realpath $W/res.apk)" "$(realpath $M)" $PKG > $CFG
