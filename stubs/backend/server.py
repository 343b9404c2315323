#!/usr/bin/env python3
"""Stand-in for the app's web backend: answers from a JSON data file by the last path segment.

Usage: python3 stubs/backend/server.py PORT [DATA_FILE]  (PORT 0 takes a free one; prints it)
"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        name = url.path.rsplit("/", 1)[-1]
        query = parse_qs(url.query)
        chart = DATA.get("chart", [])
        if name == "month_chart.php" and query.get("type") == ["filter"]:
            body = {"filter": [{"title": m} for m in sorted({row["chart_date"][:7] for row in chart}, reverse=True)]}
        elif name == "month_chart.php":
            body = {"chart": [row for row in chart if [row["chart_date"][:7]] == query.get("date")]}
        elif name[:-4] in DATA:
            body = {name[:-4]: [dict(row, image=self.url(row["image"])) if "image" in row else row for row in DATA[name[:-4]]]}
        elif os.path.isfile(os.path.join(HERE, name)):
            with open(os.path.join(HERE, name), "rb") as f:
                return self.send(f.read(), "image/png")
        else:
            return self.send(b"{}", status=404)
        self.send(json.dumps(body).encode())

    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length") or 0))
        self.do_GET()

    def url(self, image):
        if image and os.path.isfile(os.path.join(HERE, image)):
            return "http://127.0.0.1:%d/%s" % (self.server.server_address[1], image)
        return image

    def send(self, body, kind="application/json; charset=utf-8", status=200):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
