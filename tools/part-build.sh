#!/usr/bin/env bash
# A private build for one part, so that parts can work side by side in one tree without touching
# pom.xml or target/: it copies pom.xml to pom-NAME.xml (untracked) and builds in /tmp/build-NAME.
#   tools/part-build.sh NAME errors           every file at once; errors per file in /tmp/build-NAME/errors/by-file.txt
#   tools/part-build.sh NAME test [MVN ARGS]  the largest set that compiles (pom-NAME.xml), then `mvn test` with
#                                             the args, e.g. -Dtest=FooTest -Dtest.includes='lynx/stock/foo/**'
set -euo pipefail
name=$1 what=$2
shift 2
top=$(cd "$(dirname "$0")/.." && pwd)
cd "$top"
dir=/tmp/build-$name pom=pom-$name.xml
cp pom.xml "$pom"
mvn -q -B -f "$pom" -Dbuild.dir="$dir" generate-sources dependency:build-classpath -Dmdep.outputFile="$dir/cp.txt"
case $what in
  errors) python3 tools/compile_set.py errors --target "$dir" ;;
  test)
    python3 tools/compile_set.py update --pom "$pom" --target "$dir"
    mvn -q -B -f "$pom" -Dbuild.dir="$dir" -Dsurefire.failIfNoSpecifiedTests=false test "$@" ;;
esac
