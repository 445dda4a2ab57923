package app.ui

// The register form's fields, sent to admin/register.php
data class RegisterRequest(val username: String, val email: String, val password: String, val phone: String)
