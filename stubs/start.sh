#!/usr/bin/env bash
# Starts the backend stand-in (stubs/backend) on this machine and launches the app in its host,
# Robolectric, with the API and static-content settings pointing at it; prints the screen in front.
# Usage: bash stubs/start.sh [PORT]
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-18080}
mvn -q -B test-compile
java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar stubs/backend/StubBackend.java "$port" &
backend=$!
trap 'kill $backend' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.2; done
mvn -q -B surefire:test -Dtest=StartApp -DtrimStackTrace=false \
  -Dapi.base.url="http://127.0.0.1:$port/efapi/" -Dstatic.content.base.url="http://127.0.0.1:$port/"
