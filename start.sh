#!/usr/bin/env bash
# Starts the parameter-server stand-in, plays Unity's part over a calls file, then stops the server.
# Usage: ./start.sh [calls file, default calls.txt] [PNG of the window at the end]
set -eu
cd "$(dirname "$0")"
mvn -q -B compile
java -cp target/classes pfu.ParamServer stubs/pfu-params.json 8765 &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=UnityHostExample -Dcalls="${1:-calls.txt}" ${2:+-Dshot="$2"}
