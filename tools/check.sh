#!/bin/sh
# Developer aid: compile-check all sources into a temp dir (no maven, target/ untouched); prints javac's errors.
cd "$(dirname "$0")/.." || exit 1
O=$(mktemp -d)
find src/main/java stubs/java -name '*.java' ! -path '*/com/vivo/push/d/*' > $O/files 2>/dev/null
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d $O -cp "$(cat /tmp/chk-cp/cp.txt):/tmp/chk-cp/rlib" @$O/files 2>&1 | grep -v '^Note:'
rm -rf $O
